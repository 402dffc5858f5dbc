/*
 * Bundles a Feature, a brightness value and the ValvoBexConfig holding the brightness limits.
 * Equality and hashing cover all three. brightness is stored as given and is not clamped to the
 * config's range.
 */
package app.valvobex;

import jlr.api.incar.model.Feature;

import kotlin.jvm.internal.Intrinsics;

public final class RearSeatScreenFeature {
   private final Feature feature;
   private final int brightness;
   private final ValvoBexConfig config;

   public RearSeatScreenFeature(Feature feature, int brightness, ValvoBexConfig config) {
      Intrinsics.checkNotNullParameter(feature, "feature");
      Intrinsics.checkNotNullParameter(config, "config");
      this.feature = feature;
      this.brightness = brightness;
      this.config = config;
   }

   public final Feature getFeature() {
      return this.feature;
   }

   public final int getBrightness() {
      return this.brightness;
   }

   public final ValvoBexConfig getConfig() {
      return this.config;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RearSeatScreenFeature)) {
         return false;
      } else {
         RearSeatScreenFeature that = (RearSeatScreenFeature)other;
         // Feature and config are compared with their own equals, so two separately built but
         // equal configs still match.
         if (!Intrinsics.areEqual(this.feature, that.feature)) {
            return false;
         } else if (this.brightness != that.brightness) {
            return false;
         } else if (!Intrinsics.areEqual(this.config, that.config)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Example: feature hash 2, brightness 3 and config hash 5 give (2*31+3)*31+5 = 2020.
      return (this.feature.hashCode() * 31 + this.brightness) * 31 + this.config.hashCode();
   }

   @Override
   public String toString() {
      return "RearSeatScreenFeature(feature=" + this.feature + ", brightness=" + this.brightness + ", config=" + this.config + ")";
   }
}
