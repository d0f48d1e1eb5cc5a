package com.velnolix.common;

public final class BuildConfig {
}
