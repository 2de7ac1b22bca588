package com.iab.omid.library.mmadbridge.adsession;

/**
 * The context an ad session is measured in.
 */
public class i_2 {
}
