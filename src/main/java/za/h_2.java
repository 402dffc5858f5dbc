/*
 * Appends one element to an Appendable, turning it into characters either with a caller-supplied
 * transform or according to its own type. A non-null transform takes precedence for every element,
 * including null and Character values.
 */
package za;

import java.io.IOException;

import app.function.Function1;

import ra.Intrinsics;

class h_2 {
    public static <T> void appendElement(Appendable $this$appendElement, T element, Function1<? super T, ? extends CharSequence> transform) throws IOException {
        CharSequence charSequence;
        Intrinsics.e($this$appendElement, "$this$appendElement");
        if (transform != null) {
            charSequence = (CharSequence) transform.invoke(element);
        } else {
            // A null element reaches append as a null CharSequence; under Appendable's contract,
            // the four characters null are appended.
            if (element == null || element instanceof CharSequence) {
                charSequence = (CharSequence) element;
            } else if (element instanceof Character) {
                // A Character is appended as one char and returns early, skipping the CharSequence
                // append below.
                $this$appendElement.append(((Character) element).charValue());
                return;
            } else {
                charSequence = String.valueOf(element);
            }
        }
        $this$appendElement.append(charSequence);
    }
}
