package com.velnolix.basekt.ext
