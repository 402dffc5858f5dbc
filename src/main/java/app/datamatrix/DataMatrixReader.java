/*
 * Reads a Data Matrix symbol from an image and returns its text, raw bytes and points in a result
 * tagged DATA_MATRIX. With the PURE_BARCODE hint it samples the module grid straight from the
 * image and reports no points. Otherwise an n6.a_2 built on the image supplies both bits and
 * points through c(). Both paths use the same decoder, and byte segments and the error-correction
 * level are attached only when they are non-null.
 */
package app.datamatrix;

import e6.c_2;
import e6.e_2;
import e6.f_2;
import e6.j_2;
import e6.l_2;
import e6.n_2;
import e6.o_2;
import e6.p_2;

import i6.b_2;
import i6.g_2;

import java.util.List;
import java.util.Map;

import m6.d_2;

public final class DataMatrixReader implements l_2 {
    private static final p_2[] NO_POINTS = new p_2[0];
    private final d_2 decoder = new d_2();

    @Override
    public n_2 a(c_2 image, Map<e_2, ?> hints) throws e6.d_2, f_2, j_2 {
        n_2 result;
        p_2[] points;
        i6.e_2 decoderResult;
        // A null hints map takes the second path, and only the key's presence matters, not its
        // value.
        if (hints != null && hints.containsKey(e_2.PURE_BARCODE)) {
            b_2 bits = extractPureBits(image.a());
            decoderResult = decoder.b(bits);
            points = NO_POINTS;
        } else {
            g_2 detectorResult = (new n6.a_2(image.a())).c();
            decoderResult = decoder.b(detectorResult.a());
            points = detectorResult.b();
        }

        result = new n_2(decoderResult.h(), decoderResult.e(), points, e6.a_2.DATA_MATRIX);
        List<byte[]> byteSegments = decoderResult.a();
        if (byteSegments != null) {
            result.h(o_2.BYTE_SEGMENTS, byteSegments);
        }

        String ecLevel = decoderResult.b();
        if (ecLevel != null) {
            result.h(o_2.ERROR_CORRECTION_LEVEL, ecLevel);
        }

        return result;
    }

    @Override
    public void b() {
    }

    // Samples one bit per module from an image that holds only the barcode.
    private static b_2 extractPureBits(b_2 image) throws j_2 {

        int[] leftTopBlack = image.n();
        int[] rightBottomBlack = image.h();
        // If n() or h() returns null, the read fails with j_2.a().
        if (leftTopBlack != null && rightBottomBlack != null) {
            int moduleSize = computeModuleSize(leftTopBlack, image);
            int top = leftTopBlack[1];
            int bottom = rightBottomBlack[1];
            int left = leftTopBlack[0];
            int right = rightBottomBlack[0];
            // Example: a first run covering x 10 to 13 gives a module size of 4; with the right
            // edge at 49, the width is (49 - 10 + 1) / 4 = 10 modules.
            int matrixWidth = (right - left + 1) / moduleSize;
            int matrixHeight = (bottom - top + 1) / moduleSize;
            if (matrixWidth > 0 && matrixHeight > 0) {
                // Starting half a module in puts each sample in the middle of its module: for the
                // example above, columns 12, 16, ... 48 are read.
                int nudge = moduleSize / 2;
                top += nudge;
                left += nudge;
                b_2 bits = new b_2(matrixWidth, matrixHeight);

                for(int y = 0; y < matrixHeight; ++y) {
                    int iOffset = top + y * moduleSize;

                    for(int x = 0; x < matrixWidth; ++x) {
                        if (image.g(left + x * moduleSize, iOffset)) {
                            bits.s(x, y);
                        }
                    }
                }

                return bits;
            } else {
                throw j_2.a();
            }
        } else {
            throw j_2.a();
        }
    }

    // Width of the first black run starting at the top-left black pixel.
    private static int computeModuleSize(int[] leftTopBlack, b_2 image) throws j_2 {
        int width = image.p();
        int x = leftTopBlack[0];
        int y = leftTopBlack[1];

        // Walks right while g reports true; reaching the width, or a run of zero length, fails the
        // read.
        while(x < width && image.g(x, y)) {
            ++x;
        }

        if (x == width) {
            throw j_2.a();
        } else {
            int moduleSize = x - leftTopBlack[0];
            if (moduleSize == 0) {
                throw j_2.a();
            } else {
                return moduleSize;
            }
        }
    }
}
