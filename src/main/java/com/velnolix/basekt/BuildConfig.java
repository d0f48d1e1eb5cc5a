package com.velnolix.basekt;

public final class BuildConfig {
}
