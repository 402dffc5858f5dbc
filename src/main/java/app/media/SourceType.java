/*
 * Enumerates the kinds of source, each with the integer id used on the wire. fromId goes from an
 * id back to its constant through SourceTypeLookupKt.
 */
package app.media;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum SourceType {
   /**
    * Unsupported (-1) and None (75) sit outside the 0 to 11 range of the other constants, and no
    * constant has the id 10.
    */
   Unsupported(-1),
   None(75),
   AmRadio(0),
   AmHdRadio(1),
   FmRadio(2),
   FmHdRadio(3),
   DabRadio(4),
   Usb(5),
   Bluetooth(6),
   SiriusXm(7),
   TuneIn(8),
   Deezer(9),
   Spotify(11);

   private final int id;

   private SourceType(int id) {
      this.id = id;
   }

   public final int getId() {
      return this.id;
   }

   public static SourceType fromId(int id) {
      // Unknown ids return Unsupported, never null.
      return SourceTypeLookupKt.fromId(id);
   }

   static {
      new SourceType.Companion(null);
   }

   public static final class Companion {
      private Companion() {
         super();
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
