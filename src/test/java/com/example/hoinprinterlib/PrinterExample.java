package com.example.hoinprinterlib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Example of the printer library, with Robolectric as host: connects HoinPrinter in Wi-Fi mode to
 * the network printer on 127.0.0.1 (port 9100; stubs/TcpPrinterStub.java stands in for it) and
 * prints a centred bold line and a small image. Run: mvn -q -B test -Dtest=PrinterExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrinterExample {
    @Test
    public void printOverWifi() throws Exception {
        HoinPrinterTest.Reports reports = new HoinPrinterTest.Reports();
        HoinPrinter printer = HoinPrinter.getInstance(RuntimeEnvironment.getApplication(), 0, reports);
        printer.connect("127.0.0.1");
        HoinPrinterTest.await(() -> reports.states.contains(4) || !reports.errors.isEmpty());
        System.out.println("states " + reports.states + ", errors " + reports.errors);
        printer.printText("JAMMS Input", false, false, true, true);

        Bitmap image = Bitmap.createBitmap(64, 16, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawColor(Color.WHITE);
        canvas.drawRect(8, 4, 56, 12, new Paint());
        File file = File.createTempFile("example", ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        printer.printImage(file.getPath(), true);
        Thread.sleep(500);
        printer.destroy();
        System.out.println("printed; the printer stand-in shows the bytes it received");
    }
}
