// Stand-in for Google Analytics' tracker, which no registry here serves; the launcher only declares one.
package com.google.android.gms.analytics;

public class Tracker {
}
