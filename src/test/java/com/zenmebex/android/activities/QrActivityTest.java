/*
 * Tests for QrActivity. It draws the identified attendee's lead code as a QR image with help text,
 * or shows a failure message when no code is found for the user. Setup stores one attendee with a
 * code through AttendeeProvider, and each test identifies a user by email before building the
 * activity.
 */
package com.zenmebex.android.activities;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zenmebex.android.Application;
import com.zenmebex.android.R;
import com.zenmebex.android.data.providers.AttendeeProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QrActivityTest {

    final Application application = (Application) RuntimeEnvironment.getApplication();

    @Before
    public void anAttendeeWithACode() {
        // This row is the one the first test's identity matches. The second test's email has no
        // row, so it gets no code.
        ContentValues attendee = new ContentValues();
        attendee.put("_id", 1);
        attendee.put("email", "mira@example.org");
        attendee.put("lead_code", "A-0001");
        application.getContentResolver().insert(AttendeeProvider.getContentUri(7), attendee);
    }

    @Test
    public void theIdentifiedAttendeesCodeIsDrawnAsAQrImageWithTheHelpText() throws Exception {
        // The email is identified with a capital M while the stored row is lowercase, yet the code
        // is found, so the lookup matches emails regardless of case.
        application.identify(new Application.Identification("Mira@example.org", "token"));
        QrActivity qr = Robolectric.buildActivity(QrActivity.class).setup().get();

        Bitmap image = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.qr_image_view)).getDrawable()).getBitmap();
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        // The drawn bitmap's pixels are decoded with ZXing's QR reader, so the check covers the
        // actual image rather than how it was produced.
        BinaryBitmap code = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)));
        assertEquals("A-0001", new QRCodeReader().decode(code).getText());
        assertEquals("Show this code to exhibitors to share your contact details.", ((TextView) qr.findViewById(R.id.qr_help_text_view)).getText().toString());
        assertEquals(View.GONE, qr.findViewById(R.id.failure_text_view).getVisibility());
    }

    @Test
    public void aVisitorWithoutACodeIsToldSo() {
        application.identify(new Application.Identification("someone@example.org", "token"));
        QrActivity qr = Robolectric.buildActivity(QrActivity.class).setup().get();

        assertEquals(qr.getString(R.string.qr_code_missing), ((TextView) qr.findViewById(R.id.failure_text_view)).getText().toString());
        // When no code is found, the image view is GONE and only the failure text shows.
        assertEquals(View.GONE, qr.findViewById(R.id.qr_image_view).getVisibility());
    }
}
