/*
 * Stand-in for AdMob (com.google.ads), an ad service that is not rebuilt here: the ad slot stays empty.
 */
package com.google.ads;

public class AdRequest {
}
