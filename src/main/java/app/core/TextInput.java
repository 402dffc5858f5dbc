package app.core;

/**
 * Text input whose value can be checked for blankness, allowed characters and byte length.
 */
public interface TextInput {

    /**
     * Maximum number of bytes supported for a given field.
     */
    int getMaxBytes();

    /**
     * Current value backing the field.
     */
    String getText();

    /**
     * Whether the field is empty or not.
     */
    boolean isEmpty();

    final class TextInputs {
        /**
         * Returns true when the text is null, blank or empty.
         */
        public static boolean isBlank(TextInput input) {
            if (input.getText() != null) {
                String text = input.getText();
                if (text == null || !kotlin.text.StringsKt.isBlank(text)) {
                    String current = input.getText();
                    if (current == null || current.length() != 0) {
                        return false;
                    }
                }
            }
            return true;
        }

        /**
         * Returns true when the text holds only letters, digits and spaces.
         */
        private static boolean containsOnlyValidChars(TextInput input, String text) {
            Character result = null;

            if (text != null) {
                int i = 0;
                int length = text.length();

                while (i < length) {
                    char c = text.charAt(i);
                    i += 1;
                    if (!Character.isLetterOrDigit(c) && !Character.isSpaceChar(c)) {
                        result = c;
                        break;
                    }
                }
            }

            return result == null;
        }

        public static boolean isWithinByteLimit(TextInput input) {
            if (input.isEmpty() || !containsOnlyValidChars(input, input.getText())) {
                return false;
            }
            String text = input.getText();
            int byteCount = text == null ? 0 : text.getBytes(kotlin.text.Charsets.UTF_8).length;
            return byteCount <= input.getMaxBytes();
        }
    }
}
