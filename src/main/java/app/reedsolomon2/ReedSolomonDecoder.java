/*
 * Corrects errors in place in a Reed-Solomon codeword over the default Galois field. decode
 * computes the syndromes and returns 0 when they are all zero. Otherwise runEuclid turns
 * x^numCheckSymbols and the syndrome polynomial into an error locator and an error evaluator.
 * findErrorPositions then searches the field for the locator's roots, computeErrorValues derives
 * the value at each root with the Forney formula, and decode subtracts those values from the
 * received symbols. Any step that finds the data inconsistent throws DecodeException, and the
 * number of corrected symbols is returned.
 */
package app.reedsolomon2;

import decoding.DecodeException;

public final class ReedSolomonDecoder {

    /**
     * Every polynomial and every exp, log and inverse call in this class uses this one field.
     */
    private final GaloisField galoisField = GaloisField.DEFAULT;

    // Error locations are the inverses of the roots of the error locator
    private int[] findErrorPositions(GaloisPolynomial errorLocator) throws DecodeException {
        // The locator's degree is the number of errors it claims. Every nonzero field element from
        // 1 up to size-1 is tried, and if fewer roots turn up than the degree (for example degree
        // 2 with only one root), decoding fails.
        int numErrors = errorLocator.getDegree();
        int[] positions = new int[numErrors];
        int i = 1;
        int found = 0;
        // Stops early once all expected roots are found.
        while (i < this.galoisField.getSize() && found < numErrors) {
            if (errorLocator.evaluateAt(i) == 0) {
                positions[found] = this.galoisField.inverse(i);
                found++;
            }
            i++;
        }
        if (found == numErrors) {
            return positions;
        }
        throw DecodeException.getInstance();
    }

    private int[] computeErrorValues(GaloisPolynomial errorEvaluator, GaloisPolynomial errorLocator, int[] errorLocations) {
        int degree = errorLocator.getDegree();
        int[] derivativeCoefficients = new int[degree];
        for (int i = 1; i <= degree; i++) {
            // The derivative term from a_i·x^i has power i-1 and is stored with the highest power
            // first. For degree 3, i=3 lands at index 0 and i=1 lands at index 2, the constant
            // term.
            derivativeCoefficients[degree - i] = this.galoisField.multiply(i, errorLocator.getCoefficient(i));
        }
        GaloisPolynomial formalDerivative = new GaloisPolynomial(this.galoisField, derivativeCoefficients);
        int length = errorLocations.length;
        int[] values = new int[length];
        for (int i2 = 0; i2 < length; i2++) {
            int locationInverse = this.galoisField.inverse(errorLocations[i2]);
            // Forney formula: the error value is -omega(X⁻¹) divided by sigma'(X⁻¹), where X⁻¹ is
            // the inverse of the error location.
            values[i2] = this.galoisField.multiply(this.galoisField.subtract(0, errorEvaluator.evaluateAt(locationInverse)), this.galoisField.inverse(formalDerivative.evaluateAt(locationInverse)));
        }
        return values;
    }

    // Extended Euclidean algorithm; returns the error locator and the error evaluator
    private GaloisPolynomial[] runEuclid(GaloisPolynomial first, GaloisPolynomial second, int r) throws DecodeException {
        // Makes first the higher-degree polynomial so the division below divides the larger by the
        // smaller.
        if (first.getDegree() < second.getDegree()) {
            GaloisPolynomial temp = first;
            first = second;
            second = temp;
        }
        GaloisPolynomial lastRemainder = first;
        GaloisPolynomial remainder = second;
        GaloisPolynomial lastT = this.galoisField.getZero();
        GaloisPolynomial t = this.galoisField.getOne();
        // Stops once the remainder's degree drops below half the check-symbol count; with r=10 the
        // loop ends at degree 4 or less.
        while (remainder.getDegree() >= r / 2) {
            if (!remainder.isZero()) {
                GaloisPolynomial quotient = this.galoisField.getZero();
                int leadingTermInverse = this.galoisField.inverse(remainder.getCoefficient(remainder.getDegree()));
                // Long division of lastRemainder by remainder. Each pass cancels lastRemainder's
                // leading term and adds the matching monomial to the quotient.
                while (lastRemainder.getDegree() >= remainder.getDegree() && !lastRemainder.isZero()) {
                    int degreeDiff = lastRemainder.getDegree() - remainder.getDegree();
                    int scale = this.galoisField.multiply(lastRemainder.getCoefficient(lastRemainder.getDegree()), leadingTermInverse);
                    quotient = quotient.add(this.galoisField.buildMonomial(degreeDiff, scale));
                    lastRemainder = lastRemainder.subtract(remainder.multiplyByMonomial(degreeDiff, scale));
                }
                // Carries the Bezout coefficient forward as t_new = -(q·t - t_old); the final t
                // becomes the locator.
                GaloisPolynomial nextT = quotient.multiply(t).subtract(lastT).negative();
                lastT = t;
                t = nextT;
                GaloisPolynomial nextRemainder = lastRemainder;
                lastRemainder = remainder;
                remainder = nextRemainder;
            } else {
                throw DecodeException.getInstance();
            }
        }
        // Divides both results by t(0) so the locator's constant term becomes 1; with t(0) zero
        // they cannot be scaled, so decoding fails.
        int sigmaTildeAtZero = t.getCoefficient(0);
        if (sigmaTildeAtZero != 0) {
            int inverse = this.galoisField.inverse(sigmaTildeAtZero);
            return new GaloisPolynomial[]{t.multiplyByScalar(inverse), remainder.multiplyByScalar(inverse)};
        }
        throw DecodeException.getInstance();
    }

    public int decode(int[] received, int numCheckSymbols, int[] erasures) throws DecodeException {
        GaloisPolynomial poly = new GaloisPolynomial(this.galoisField, received);
        int[] syndromes = new int[numCheckSymbols];
        int index = 0;
        int hasError = 0;
        // i counts down, so index 0 holds the syndrome at alpha^numCheckSymbols and the last index
        // holds it at alpha^1. With 4 check symbols, alpha^4 goes to index 0 and alpha^1 to index
        // 3.
        for (int i = numCheckSymbols; i > 0; i--) {
            int evaluation = poly.evaluateAt(this.galoisField.exp(i));
            syndromes[numCheckSymbols - i] = evaluation;
            if (evaluation != 0) {
                hasError = 1;
            }
        }
        // All syndromes zero means the word is already a codeword; received is left untouched.
        if (hasError == 0) {
            return 0;
        }
        // Built from the erasures but not used further
        GaloisPolynomial knownErrors = this.galoisField.getOne();
        if (erasures != null) {
            for (int erasure : erasures) {
                GaloisPolynomial term = new GaloisPolynomial(this.galoisField, new int[]{this.galoisField.subtract(0, this.galoisField.exp((received.length - 1) - erasure)), 1});
                knownErrors = knownErrors.multiply(term);
            }
        }
        GaloisPolynomial syndrome = new GaloisPolynomial(this.galoisField, syndromes);
        // x^numCheckSymbols with coefficient 1 is the first Euclid operand.
        GaloisPolynomial[] sigmaOmega = runEuclid(this.galoisField.buildMonomial(numCheckSymbols, 1), syndrome, numCheckSymbols);
        GaloisPolynomial sigma = sigmaOmega[0];
        GaloisPolynomial omega = sigmaOmega[1];
        int[] errorLocations = findErrorPositions(sigma);
        int[] errorValues = computeErrorValues(omega, sigma, errorLocations);
        while (index < errorLocations.length) {
            // A location's log counts from the end of the array: with 15 symbols, log 2 maps to
            // index 12. A negative index means the location lies outside the word, and decoding
            // fails.
            int position = (received.length - 1) - this.galoisField.log(errorLocations[index]);
            if (position >= 0) {
                // Writes into the caller's array; when an exception is thrown midway, earlier
                // positions are already changed.
                received[position] = this.galoisField.subtract(received[position], errorValues[index]);
                index++;
            } else {
                throw DecodeException.getInstance();
            }
        }
        return errorLocations.length;
    }
}
