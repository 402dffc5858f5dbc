/*
 * Maps an integer id to its SourceType by scanning values() in declaration order and taking the
 * first match, with Unsupported as the fallback.
 */
package app.media;

public final class SourceTypeLookupKt {
   public static final SourceType fromId(int id) {
      SourceType[] types = SourceType.values();
      int length = types.length;

      SourceType found = null;
      for (int index = 0; index < length; ++index) {
         SourceType type = types[index];
         if (type.getId() == id) {
            found = type;
            break;
         }
      }

      // Reached for any id that has no constant, such as 10 or 12. An id of -1 matches Unsupported
      // directly in the loop.
      if (found == null) {
         found = SourceType.Unsupported;
      }

      return found;
   }
}
