/*
 * Decodes a MaxiCode symbol from a binarized image. decode takes the bounding box of all dark
 * pixels, samples a 30 by 33 module grid across it, and gathers 144 six-bit codewords through a
 * bit-position table. It then error-corrects the primary block, reads the mode from it, and
 * corrects the secondary block twice with sizes that depend on the mode. Modes 2 and 3 put
 * postcode, country and service fields before the message, modes 4 and 5 read the message
 * directly, and other modes raise FormatException. The result carries the data codewords, no
 * points, and the mode as error-correction-level metadata.
 */
package maxicode;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import app.core.GiftRepository;
import app.core.MaxiCodeBitTable;

import barcode.BarcodeFormat;
import barcode.DecodeHintType;
import barcode.Reader;
import barcode.Result;
import barcode.ResultMetadataType;
import barcode.ResultPoint;

import correction.ErrorCorrector;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;

import matrix.BitMatrix;

import app.tagged.TaggedHolder;

public final class MaxiCodeReader implements Reader {

  /**
   * One shared empty array, because no location points are reported.
   */
  public static final ResultPoint[] NO_POINTS = new ResultPoint[0];

  // A MaxiCode symbol is sampled on a fixed grid of 33 rows by 30 columns.
  private static final int MATRIX_WIDTH = 30;
  private static final int MATRIX_HEIGHT = 33;

  public final ErrorCorrector corrector;

  public MaxiCodeReader() {
    corrector = new ErrorCorrector(1);
  }

  @Override
  public final Result decode(TaggedHolder binaryBitmap) throws NotFoundException, FormatException {
    return decode(binaryBitmap, null);
  }

  /*
  ** Locates the symbol in the black matrix, samples its modules and decodes the codewords.
  */
  @Override
  public final Result decode(TaggedHolder binaryBitmap, Map<DecodeHintType, ?> hints)
      throws NotFoundException, FormatException {
    BitMatrix bits = binaryBitmap.getBlackMatrix();

    // Bounding box of all set bits
    int minX = bits.width;
    // Minimums start at the matrix size and maximums at -1, so an all-white matrix leaves max
    // below min, gives a null rectangle and raises NotFoundException.
    int minY = bits.height;
    int maxX = -1;
    int maxY = -1;
    for (int y = 0; y < bits.height; y++) {
      for (int x32 = 0; x32 < bits.rowSize; x32++) {
        // Each row is rowSize 32-bit words; bit i of word x32 is pixel x32*32+i.
        int word = bits.bits[bits.rowSize * y + x32];
        if (word != 0) {
          if (y < minY) {
            minY = y;
          }
          if (y > maxY) {
            maxY = y;
          }
          int wordStart = x32 << 5;
          if (wordStart < minX) {
            int bit;
            // Finds the lowest set bit by shifting it to the top. For word 8 (bit 3), shifts by
            // 31, 30 and 29 overflow to 0, and a shift by 28 is nonzero, so bit is 3. The loop
            // ends because word is nonzero.
            for (bit = 0; (word << (31 - bit)) == 0; bit++) {}
            int candidate = bit + wordStart;
            if (candidate < minX) {
              minX = candidate;
            }
          }
          if (wordStart + 31 > maxX) {
            int bit;
            // Finds the highest set bit; the unsigned shift avoids sign fill and the loop stops by
            // bit 0 because word is nonzero.
            for (bit = 31; (word >>> bit) == 0; bit--) {}
            int candidate = wordStart + bit;
            if (candidate > maxX) {
              maxX = candidate;
            }
          }
        }
      }
    }
    int[] enclosingRectangle;
    if (maxX >= minX && maxY >= minY) {
      // The box is left, top, width, height; for example, dark columns 10 to 69 give width 60.
      enclosingRectangle = new int[] {minX, minY, maxX - minX + 1, maxY - minY + 1};
    } else {
      enclosingRectangle = null;
    }
    if (enclosingRectangle == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    int left = enclosingRectangle[0];
    int top = enclosingRectangle[1];
    int width = enclosingRectangle[2];
    int height = enclosingRectangle[3];

    // Sample the module grid; odd rows are shifted by half a module
    int rowWords = (MATRIX_WIDTH + 31) / 32;
    int[] bitArray = new int[rowWords * MATRIX_HEIGHT];
    for (int y = 0; y < MATRIX_HEIGHT; y++) {
      // Samples each row at its centre. With height 66, row 0 maps to top+1 and row 32 to
      // top+(2112+33)/33 = top+65.
      int iy = top + (y * height + height / 2) / MATRIX_HEIGHT;
      for (int x = 0; x < MATRIX_WIDTH; x++) {
        // With width 60 and x 0, an even row samples left+1 and an odd row samples left+(30+30)/30
        // = left+2.
        int ix = left + (x * width + width / 2 + (y & 0x01) * width / 2) / MATRIX_WIDTH;
        if (bits.get(ix, iy)) {
          int n = x / 32;
          bitArray[n + y * rowWords] |= (1 << (x & 0x1F));
        }
      }
    }

    // Collect the 6-bit codewords from the sampled modules
    byte[] codewords = new byte[144];
    for (int y = 0; y < MATRIX_HEIGHT; y++) {
      // Negative table entries mark modules that carry no codeword bit.
      int[] bitNumbers = MaxiCodeBitTable.BIT_NUMBERS[y];
      for (int x = 0; x < MATRIX_WIDTH; x++) {
        int bit = bitNumbers[x];
        if (bit >= 0 && ((bitArray[x / 32 + y * rowWords] >>> (x & 0x1F)) & 1) != 0) {
          // Bit b goes to codeword b/6, most significant first. For example, bit 13 sets value
          // 1<<4 in codeword 2.
          codewords[bit / 6] |= (byte) (1 << (5 - bit % 6));
        }
      }
    }

    // The primary block is corrected first because the mode is taken from codeword 0.
    corrector.correctErrors(codewords, 0, 10, 10, 0);
    int mode = codewords[0] & 0x0F;
    byte[] datawords;
    switch (mode) {
      case 2:
      case 3:
      case 4:
        corrector.correctErrors(codewords, 20, 84, 40, 1);
        corrector.correctErrors(codewords, 20, 84, 40, 2);
        // 94 is the 10 primary data codewords plus 84 copied from index 20; mode 5 likewise gives
        // 10 + 68 = 78.
        datawords = new byte[94];
        break;
      case 5:
        corrector.correctErrors(codewords, 20, 68, 56, 1);
        corrector.correctErrors(codewords, 20, 68, 56, 2);
        datawords = new byte[78];
        break;
      default:
        throw FormatException.getFormatInstance();
    }
    System.arraycopy(codewords, 0, datawords, 0, 10);
    // Codewords 10 to 19 are skipped; the secondary data starts at index 20.
    System.arraycopy(codewords, 20, datawords, 10, datawords.length - 10);

    StringBuilder message = new StringBuilder(144);
    switch (mode) {
      case 2:
      case 3: {
        // Modes 2 and 3 prepend three group-separated fields to the message
        String postcode;
        if (mode == 2) {
          int postcodeValue = GiftRepository.readInt(datawords,
              new byte[] {33, 34, 35, 36, 25, 26, 27, 28, 29, 30, 19, 20, 21, 22, 23, 24, 13, 14, 15, 16,
              17, 18, 7, 8, 9, 10, 11, 12, 1, 2});
          // The field width comes from a 6-bit field and the zero pattern is cut to that length.
          // For example, value 1234 with width 5 formats as 01234. A width above 10 throws
          // StringIndexOutOfBoundsException.
          postcode = new DecimalFormat("0000000000".substring(0,
              GiftRepository.readInt(datawords, new byte[] {39, 40, 41, 42, 31, 32})))
              .format(postcodeValue);
        } else {
          char[] chars = new char[6];
          String[] sets = GiftRepository.CHARACTER_SETS;
          // Each of the six characters indexes the first character set with a 6-bit field.
          chars[0] = sets[0].charAt(GiftRepository.readInt(datawords, new byte[] {39, 40, 41, 42, 31, 32}));
          chars[1] = sets[0].charAt(GiftRepository.readInt(datawords, new byte[] {33, 34, 35, 36, 25, 26}));
          chars[2] = sets[0].charAt(GiftRepository.readInt(datawords, new byte[] {27, 28, 29, 30, 19, 20}));
          chars[3] = sets[0].charAt(GiftRepository.readInt(datawords, new byte[] {21, 22, 23, 24, 13, 14}));
          chars[4] = sets[0].charAt(GiftRepository.readInt(datawords, new byte[] {15, 16, 17, 18, 7, 8}));
          chars[5] = sets[0].charAt(GiftRepository.readInt(datawords, new byte[] {9, 10, 11, 12, 1, 2}));
          postcode = String.valueOf(chars);
        }
        // Zero-pads to three digits, so 5 becomes 005.
        NumberFormat threeDigits = new DecimalFormat("000");
        String country = threeDigits.format(
            GiftRepository.readInt(datawords, new byte[] {53, 54, 43, 44, 45, 46, 47, 48, 37, 38}));
        String service = threeDigits.format(
            GiftRepository.readInt(datawords, new byte[] {55, 56, 57, 58, 59, 60, 49, 50, 51, 52}));
        message.append(GiftRepository.readMessage(datawords, 10, 84));
        if (message.toString().startsWith("[)>\u001e01\u001d")) {
          // After the seven-character header, the fields go in at index 9, two characters past the
          // header; any other message gets them at the front, separated by group separators.
          message.insert(9, postcode + "\u001d" + country + "\u001d" + service + "\u001d");
        } else {
          message.insert(0, postcode + "\u001d" + country + "\u001d" + service + "\u001d");
        }
        break;
      }
      case 4:
        // Starting at 1 skips codeword 0, which holds the mode; the length is datawords.length
        // minus 1.
        message.append(GiftRepository.readMessage(datawords, 1, 93));
        break;
      case 5:
        message.append(GiftRepository.readMessage(datawords, 1, 77));
        break;
      // Only modes 2 to 5 get here, since the first switch throws for the rest.
      default:
        break;
    }

    String text = message.toString();
    String ecLevel = String.valueOf(mode);
    Result result = new Result(text, datawords, NO_POINTS, BarcodeFormat.MAXICODE);
    // String.valueOf of an int is never null, so the metadata is always set.
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  @Override
  public final void reset() {
    // Do nothing
  }

}
