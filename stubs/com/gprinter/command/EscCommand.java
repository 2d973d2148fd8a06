// Stand-in for the GPrinter SDK's EscCommand (com.gprinter.command): a small replacement written
// for this project, with only the commands the app calls. Each add... appends the ESC/POS bytes of
// one command; getCommand() returns them all.
package com.gprinter.command;

import java.nio.charset.Charset;
import java.util.Vector;

public class EscCommand {

    /** Where the barcode's human-readable text goes (GS H n). */
    public enum HRI_POSITION {
        NO_PRINT(0);

        final byte value;

        HRI_POSITION(int value) {
            this.value = (byte) value;
        }
    }

    /** ESC a n. */
    public enum JUSTIFICATION {
        CENTER(1);

        final byte value;

        JUSTIFICATION(int value) {
            this.value = (byte) value;
        }
    }

    private static final Charset GB18030 = Charset.forName("GB18030");

    private final Vector<Byte> mCommand = new Vector<>();

    private void add(byte... bytes) {
        for (byte b : bytes) {
            mCommand.add(b);
        }
    }

    public Vector<Byte> getCommand() {
        return mCommand;
    }

    /** LF: prints the buffer and feeds one line. */
    public void addPrintAndLineFeed() {
        add((byte) 0x0A);
    }

    public void addSelectJustification(JUSTIFICATION justification) {
        add((byte) 0x1B, (byte) 'a', justification.value);
    }

    public void addSelectPrintingPositionForHRICharacters(HRI_POSITION position) {
        add((byte) 0x1D, (byte) 'H', position.value);
    }

    /** GS h n: bar height in dots. */
    public void addSetBarcodeHeight(byte height) {
        add((byte) 0x1D, (byte) 'h', height);
    }

    /** GS w n: width of the narrowest bar in dots. */
    public void addSetBarcodeWidth(byte width) {
        add((byte) 0x1D, (byte) 'w', width);
    }

    /**
     * Puts the code-set prefix before the content: "{C" with one character per digit pair for an
     * even run of at least four digits, otherwise "{B" with '{' written as "{{".
     */
    public String genCode128(String content) {
        if (content.length() >= 4 && content.length() % 2 == 0 && content.matches("[0-9]+")) {
            StringBuilder sb = new StringBuilder("{C");
            for (int i = 0; i < content.length(); i += 2) {
                sb.append((char) Integer.parseInt(content.substring(i, i + 2)));
            }
            return sb.toString();
        }
        return "{B" + content.replace("{", "{{");
    }

    /** GS k 73 n d1..dn: a CODE128 barcode of data made by genCode128. */
    public void addCODE128(String data) {
        add((byte) 0x1D, (byte) 'k', (byte) 73, (byte) data.length());
        for (int i = 0; i < data.length(); i++) {
            add((byte) data.charAt(i));
        }
    }

    /** GS ( k 3 0 49 69 n: error correction level, 48..51 for L, M, Q, H. */
    public void addSelectErrorCorrectionLevelForQRCode(byte level) {
        add((byte) 0x1D, (byte) '(', (byte) 'k', (byte) 3, (byte) 0, (byte) 49, (byte) 69, level);
    }

    /** GS ( k 3 0 49 67 n: module size in dots. */
    public void addSelectSizeOfModuleForQRCode(byte size) {
        add((byte) 0x1D, (byte) '(', (byte) 'k', (byte) 3, (byte) 0, (byte) 49, (byte) 67, size);
    }

    /** GS ( k pL pH 49 80 48 d1..dk: stores the QR code data (GB18030 text). */
    public void addStoreQRCodeData(String content) {
        byte[] data = content.getBytes(GB18030);
        int len = data.length + 3;
        add((byte) 0x1D, (byte) '(', (byte) 'k', (byte) len, (byte) (len >> 8), (byte) 49, (byte) 80, (byte) 48);
        add(data);
    }

    /** GS ( k 3 0 49 81 48: prints the stored QR code. */
    public void addPrintQRCode() {
        add((byte) 0x1D, (byte) '(', (byte) 'k', (byte) 3, (byte) 0, (byte) 49, (byte) 81, (byte) 48);
    }
}
