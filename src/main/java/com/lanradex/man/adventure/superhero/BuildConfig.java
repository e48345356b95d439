package com.lanradex.man.adventure.superhero;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
}
