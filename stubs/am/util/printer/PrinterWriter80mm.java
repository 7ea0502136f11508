package am.util.printer;

/**
 * Stand-in for the outside library's writer for 80 mm paper (see PrinterWriter).
 */
public class PrinterWriter80mm extends PrinterWriter {
    public PrinterWriter80mm(int parting, int width) {
        super(parting, width);
    }
}
