/*
 * Holds a minimum and a maximum brightness with value equality; RearSeatScreenFeature carries one
 * next to its brightness. The constructor does not check that the minimum is at most the maximum.
 */
package app.valvobex;

public final class ValvoBexConfig {
   private final int minBrightness;
   private final int maxBrightness;

   public ValvoBexConfig(int minBrightness, int maxBrightness) {
      this.minBrightness = minBrightness;
      this.maxBrightness = maxBrightness;
   }

   public final int getMinBrightness() {
      return this.minBrightness;
   }

   public final int getMaxBrightness() {
      return this.maxBrightness;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ValvoBexConfig)) {
         return false;
      } else {
         ValvoBexConfig that = (ValvoBexConfig)other;
         if (this.minBrightness != that.minBrightness) {
            return false;
         } else if (this.maxBrightness != that.maxBrightness) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Example: min 0 and max 10 hash to 10; min 1 and max 10 hash to 41.
      return this.minBrightness * 31 + this.maxBrightness;
   }

   @Override
   public String toString() {
      return "ValvoBexConfig(minBrightness=" + this.minBrightness + ", maxBrightness=" + this.maxBrightness + ")";
   }
}
