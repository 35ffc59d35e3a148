/*
 * Holds ids of three XML resources. Resources.getXml returns a parser over any one of them.
 */
package com.example.barrel_sake;

public final class R$xml {
  public static int backup_rules = 2132017152;
  
  public static int data_extraction_rules = 2132017153;
  
  public static int network_security_config = 2132017154;
  
  private R$xml() {}
}
