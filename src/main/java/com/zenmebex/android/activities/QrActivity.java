package com.zenmebex.android.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.configuration.QrFeature;
import com.zenmebex.android.databinding.QrViewBinding;
import com.zenmebex.android.util.Log;
import com.zenmebex.android.util.UI;

/**
 * The identified attendee's code (their lead code) as a QR image, with the feature's help text;
 * a failure text instead when there is no code.
 */
public class QrActivity extends FeatureActivity {

    public QrActivity() {
        super("qr", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QrViewBinding binding = QrViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getFeature().getLabel());
        ColorMap colors = getGatheringDesign().getColors();
        UI.setTextColor(colors, binding.qrHelpTextView, ColorMap.TextColor.BODY);
        UI.setTextColor(colors, binding.failureTextView, ColorMap.TextColor.BODY);
        binding.qrHelpTextView.setText(((QrFeature) getFeature()).getHelpText());

        String code = getGDApplication().userProfile().getAsString("lead_code");
        Bitmap qrCode = null;
        if (!TextUtils.isEmpty(code)) {
            int size = UI.dpToPx(this, 240);
            try {
                qrCode = new BarcodeEncoder().encodeBitmap(code, BarcodeFormat.QR_CODE, size, size);
            } catch (WriterException e) {
                Log.printStackTrace(e);
            }
        }
        if (qrCode != null) {
            binding.qrImageView.setImageBitmap(qrCode);
            binding.failureTextView.setVisibility(View.GONE);
        } else {
            binding.failureTextView.setText(R.string.qr_code_missing);
            binding.qrImageView.setVisibility(View.GONE);
            binding.qrHelpTextView.setVisibility(View.GONE);
        }
        binding.qrProgressBar.setVisibility(View.GONE);
        trackView();
    }
}
