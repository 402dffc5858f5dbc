/*
 * Represents a polynomial whose coefficients are elements of a GenericGF field, stored highest
 * degree first. It supplies the arithmetic Reed-Solomon work builds on: addition/subtraction,
 * multiplication by another polynomial, by a scalar or by a monomial, and evaluation at a point.
 * Each operation returns a new instance or one of its operands and writes into no array it holds.
 * Both operands of a binary operation must share the same field.
 */
package app.reedsolomon;

final class ReedSolomonPoly {
    /**
     * Highest-degree coefficient first; after construction index 0 is nonzero unless the
     * polynomial is zero, in which case the array is exactly {0}.
     */
    private final int[] coefficients;
    private final GenericGF field;

    ReedSolomonPoly(GenericGF field, int[] coefficients) {
        // An empty array is rejected; the zero polynomial is passed as {0} or any all-zero array.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int length = coefficients.length;
        // Leading zeros are stripped, e.g. {0, 0, 3, 5} becomes {3, 5} (degree 1) and {0, 0}
        // becomes {0}; without this, degree() and isZero() would be wrong.
        if (length > 1 && coefficients[0] == 0) {
            // Strip leading zero coefficients
            int i = 1;
            while (i < length && coefficients[i] == 0) {
                i++;
            }
            if (i == length) {
                this.coefficients = new int[]{0};
                return;
            }
            int[] trimmed = new int[length - i];
            this.coefficients = trimmed;
            System.arraycopy(coefficients, i, trimmed, 0, trimmed.length);
            return;
        }
        // With no leading zero, the caller's array is kept, not copied.
        this.coefficients = coefficients;
    }

    ReedSolomonPoly addOrSubtract(ReedSolomonPoly other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        // When one side is zero, the other operand itself is returned.
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] larger = this.coefficients;
        int[] smaller = other.coefficients;
        // Equal lengths also swap, with no effect on the result; e.g. lengths 4 and 2 give
        // lengthDiff 2, so the two highest coefficients are copied and the last two are combined
        // with the smaller polynomial.
        if (larger.length <= smaller.length) {
            int[] temp = larger;
            larger = smaller;
            smaller = temp;
        }
        int[] sum = new int[larger.length];
        int lengthDiff = larger.length - smaller.length;
        System.arraycopy(larger, 0, sum, 0, lengthDiff);
        for (int i = lengthDiff; i < larger.length; i++) {
            sum[i] = GenericGF.addOrSubtract(smaller[i - lengthDiff], larger[i]);
        }
        // The constructor trims any leading zeros the sum produces, such as when the top
        // coefficients add to 0.
        return new ReedSolomonPoly(this.field, sum);
    }

    int evaluateAt(int i) {
        int result = 0;
        // At 0 only the constant term remains; at 1 every power is 1, so the value is the sum of
        // all coefficients.
        if (i == 0) {
            return coefficient(0);
        }
        if (i == 1) {
            for (int coefficient : this.coefficients) {
                result = GenericGF.addOrSubtract(result, coefficient);
            }
            return result;
        }
        // Horner's method
        int[] coefficients = this.coefficients;
        int value = coefficients[0];
        int length = coefficients.length;
        for (int j = 1; j < length; j++) {
            // Starting from the top coefficient, each step multiplies by i and adds the next; e.g.
            // {a, b, c} gives (a*i + b)*i + c.
            value = GenericGF.addOrSubtract(this.field.multiply(i, value), this.coefficients[j]);
        }
        return value;
    }

    /**
     * i is a degree, counted from the end of the array; e.g. for {3, 5}, coefficient(0) is 5 and
     * coefficient(1) is 3. A degree above degree() or below 0 throws
     * ArrayIndexOutOfBoundsException.
     */
    int coefficient(int i) {
        int[] coefficients = this.coefficients;
        return coefficients[(coefficients.length - 1) - i];
    }

    int degree() {
        return this.coefficients.length - 1;
    }

    /**
     * Relies on the constructor's trimming: only the zero polynomial has 0 at index 0.
     */
    boolean isZero() {
        return this.coefficients[0] == 0;
    }

    ReedSolomonPoly scale(int i) {
        // 0 yields the field's zero polynomial, and 1 returns this instance unchanged.
        if (i == 0) {
            return this.field.getZero();
        }
        if (i == 1) {
            return this;
        }
        int length = this.coefficients.length;
        int[] product = new int[length];
        for (int j = 0; j < length; j++) {
            product[j] = this.field.multiply(this.coefficients[j], i);
        }
        return new ReedSolomonPoly(this.field, product);
    }

    ReedSolomonPoly multiply(ReedSolomonPoly other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (isZero() || other.isZero()) {
            return this.field.getZero();
        }
        int[] aCoefficients = this.coefficients;
        int aLength = aCoefficients.length;
        int[] bCoefficients = other.coefficients;
        int bLength = bCoefficients.length;
        // A degree m times degree n product has degree m + n, so it needs aLength + bLength - 1
        // slots; index i + j collects every pair whose powers sum to the same degree, since both
        // arrays run highest first.
        int[] product = new int[(aLength + bLength) - 1];
        for (int i = 0; i < aLength; i++) {
            int aCoefficient = aCoefficients[i];
            for (int j = 0; j < bLength; j++) {
                int k = i + j;
                product[k] = GenericGF.addOrSubtract(product[k], this.field.multiply(aCoefficient, bCoefficients[j]));
            }
        }
        return new ReedSolomonPoly(this.field, product);
    }

    ReedSolomonPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return this.field.getZero();
        }
        int length = this.coefficients.length;
        // The extra degree slots at the end stay 0, which shifts every term up by degree; e.g. {3,
        // 5} with degree 2 and coefficient c gives {3·c, 5·c, 0, 0}.
        int[] product = new int[degree + length];
        for (int i = 0; i < length; i++) {
            product[i] = this.field.multiply(this.coefficients[i], coefficient);
        }
        return new ReedSolomonPoly(this.field, product);
    }

    @Override
    public String toString() {
        // Terms are written from the highest degree down, skipping zero coefficients, with each
        // coefficient shown as a power of a via field.log; a coefficient of 1 is left out except
        // on the constant term, and the zero polynomial prints as an empty string.
        StringBuilder sb = new StringBuilder(degree() * 8);
        for (int degree = degree(); degree >= 0; degree--) {
            int coefficient = coefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    sb.append(" - ");
                    coefficient = -coefficient;
                } else if (sb.length() > 0) {
                    sb.append(" + ");
                }
                if (degree == 0 || coefficient != 1) {
                    int alphaPower = this.field.log(coefficient);
                    if (alphaPower == 0) {
                        sb.append('1');
                    } else if (alphaPower != 1) {
                        sb.append("a^");
                        sb.append(alphaPower);
                    } else {
                        sb.append('a');
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        sb.append('x');
                    } else {
                        sb.append("x^");
                        sb.append(degree);
                    }
                }
            }
        }
        return sb.toString();
    }
}
