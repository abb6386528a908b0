/*
 * Shows storage usage figures and a release button, and forwards the button and lifecycle events
 * to its presenter. It creates the presenter lazily in onCreateView, passing itself as both view
 * and lifecycle provider, then inflates and binds the views. The presenter's first measurement
 * runs in onViewCreated, after the views exist, and the presenter is destroyed in onDestroy.
 */
package app.storage.clear;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShimmerLayout;

import app.lazy.SourceFragment;

public class StorageFragment extends SourceFragment implements StorageContract.View2 {
    private Button releaseButton;
    private ShimmerLayout loadingLayout;
    /**
     * ARGB colour given to the size part of the available-space text.
     */
    private final int highlightColor = 0xFFFFB42E;
    private TextView usedStorageText;
    private TextView usedStorageDescText;
    private TextView usedPhoneStorageText;
    private TextView availableStorageText;
    private StorageContract.Presenter presenter;

    /**
     * Must run before any setter below is called, since each one writes into a view found here.
     */
    private void initView(View v) {
        usedStorageText = v.findViewById(R.id.tv_used_storage);
        usedStorageDescText = v.findViewById(R.id.tv_used_storage_desc);
        usedPhoneStorageText = v.findViewById(R.id.tv_used_phone_storage);
        availableStorageText = v.findViewById(R.id.tv_avail_phone_storage_desc);
        releaseButton = v.findViewById(R.id.btn_release_storage);
        loadingLayout = v.findViewById(R.id.storage_sl);
        releaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.releaseStorage();
            }
        });
    }

    @Override
    @SuppressLint("StringFormatInvalid")
    public void setUsedStorageDesc(String s) {
        // The string resource takes the percent text, such as "1%", as its format argument.
        usedStorageDescText.setText(getString(R.string.storage_used_desc, s));
    }

    @Override
    public void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUsedStorage(String s) {
        usedStorageText.setText(s);
    }

    @Override
    public void onResult(@NonNull StorageContract.Presenter result) {
        presenter = result;
    }

    @Override
    public void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void showReleasedToast() {
        Toast.makeText(getContext(), R.string.storage_released_toast, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setUsedPhoneStorage(String s) {
        usedPhoneStorageText.setText(s);
    }

    @Override
    @SuppressLint("StringFormatInvalid")
    public void setAvailableStorage(String s) {
        // Label and size are joined directly, so any spacing has to be part of the resource.
        String availText = getString(R.string.storage_available_desc) + s;
        SpannableStringBuilder sp = new SpannableStringBuilder(availText);
        ForegroundColorSpan sp1 = new ForegroundColorSpan(highlightColor);
        // The span runs from the end of the label to two characters before the end, so for a size
        // such as "12.34 GB" the number and space are coloured but the unit is not.
        sp.setSpan(sp1, getString(R.string.storage_available_desc).length(), availText.length() - 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        availableStorageText.setText(sp);
    }

    @Override
    public void onDestroy() {
        // Presenter teardown happens before the fragment's own destroy handling.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.start();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter constructor already stores itself here via onResult; the null check keeps
        // an existing presenter when the view is recreated.
        if (presenter == null) {
            presenter = new StorageCleanPresenter(getContext(), sourceBean, this, this);
        }

        View v = inflater.inflate(R.layout.fragment_storage, container, false);
        initView(v);

        return v;
    }
}
