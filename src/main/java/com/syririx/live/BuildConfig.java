package com.syririx.live;

public final class BuildConfig {
}
