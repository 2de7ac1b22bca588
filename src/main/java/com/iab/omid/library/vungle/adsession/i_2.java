package com.iab.omid.library.vungle.adsession;

/**
 * The context an ad session is measured in.
 */
public class i_2 {
}
