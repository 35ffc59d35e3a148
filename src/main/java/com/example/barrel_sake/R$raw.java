/*
 * Holds the id of one raw resource, which Resources.openRawResource opens as an InputStream over
 * its bytes.
 */
package com.example.barrel_sake;

public final class R$raw {
  public static int beep = 2131755008;
  
  private R$raw() {}
}
