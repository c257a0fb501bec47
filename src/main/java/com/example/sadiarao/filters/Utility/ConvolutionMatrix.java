/*
 * Applies a 3x3 convolution kernel to a bitmap pixel by pixel, using a grid of weights, a divisor
 * and an additive offset held in each ConvolutionMatrix. Callers fill the grid with setAll or
 * applyConfig, adjust Factor and Offset, then pass the instance to the static compute method,
 * which writes into a new bitmap.
 */
package com.example.sadiarao.filters.Utility;

import android.graphics.Bitmap;
import android.graphics.Color;

 public class ConvolutionMatrix {
        public static final int SIZE = 3;

        public double[][] Matrix;
        public double Factor = 1;
        public double Offset = 1;

        /**
         * Both fill methods and the compute loop always index up to SIZE, so size must be at least
         * 3 or they throw.
         */
        public ConvolutionMatrix(int size) {
            Matrix = new double[size][size];
        }

        public void setAll(double value) {
            for (int x = 0; x < SIZE; ++x) {
                for (int y = 0; y < SIZE; ++y) {
                    Matrix[x][y] = value;
                }
            }
        }
        public void applyConfig(double[][] config) {
            for(int x = 0; x < SIZE; ++x) {
                for(int y = 0; y < SIZE; ++y) {
                    Matrix[x][y] = config[x][y];
                }
            }
        }

        public static Bitmap computeConvolution3x3(Bitmap src, ConvolutionMatrix matrix) {
            int width = src.getWidth();
            int height = src.getHeight();
            Bitmap result = Bitmap.createBitmap(width, height, src.getConfig());

            int A, R, G, B;
            int sumR, sumG, sumB;
            int[][] pixels = new int[SIZE][SIZE];

            // Only windows that lie fully inside the image are read, so the one-pixel border of
            // the result is never written, and for images narrower or shorter than 3 pixels no
            // pixel is written at all.
            for (int y = 0; y < height - 2; ++y) {
                for (int x = 0; x < width - 2; ++x) {

                    // get pixel matrix
                    for (int i = 0; i < SIZE; ++i) {
                        for (int j = 0; j < SIZE; ++j) {
                            // The first index is the horizontal offset and the second the vertical
                            // one, so Matrix[i][j] weights column i, row j of the window.
                            pixels[i][j] = src.getPixel(x + i, y + j);
                        }
                    }

                    // get alpha of center pixel
                    A = Color.alpha(pixels[1][1]);

                    // init color sum
                    sumR = sumG = sumB = 0;

                    // get sum of RGB on matrix
                    for (int i = 0; i < SIZE; ++i) {
                        for (int j = 0; j < SIZE; ++j) {
                            // The compound assignment truncates to int after each term, because
                            // the sum is an int and the product a double.
                            sumR += (Color.red(pixels[i][j]) * matrix.Matrix[i][j]);
                            sumG += (Color.green(pixels[i][j]) * matrix.Matrix[i][j]);
                            sumB += (Color.blue(pixels[i][j]) * matrix.Matrix[i][j]);
                        }
                    }

                    // get final Red
                    R = (int)(sumR / matrix.Factor + matrix.Offset);
                    // Example: with Factor 1, Offset 1 and a kernel of 1 at the centre only, a
                    // centre red of 255 gives 256 and is clamped here to 255.
                    if (R < 0) { R = 0; }
                    else if (R > 255) { R = 255; }

                    // get final Green
                    G = (int)(sumG / matrix.Factor + matrix.Offset);
                    if (G < 0) { G = 0; }
                    else if (G > 255) { G = 255; }

                    // get final Blue
                    B = (int)(sumB / matrix.Factor + matrix.Offset);
                    if (B < 0) { B = 0; }
                    else if (B > 255) { B = 255; }

                    // apply new pixel
                    result.setPixel(x + 1, y + 1, Color.argb(A, R, G, B));
                }
            }

            // final image
            return result;
        }
    }
