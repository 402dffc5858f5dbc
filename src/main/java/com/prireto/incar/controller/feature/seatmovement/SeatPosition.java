/*
 * Lists three seat positions, each holding a lowercase string key that getValue returns.
 */
package com.prireto.incar.controller.feature.seatmovement;

public enum SeatPosition {
   Upright("upright"),
   FullyRecline("max_recline"),
   Recline("recline");

   private final String value;

   private SeatPosition(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
