/*
 * Shows a bottom sheet listing web video links and plays the chosen one on WebVideoPlayActivity
 * once a cast target is ready. newInstance stores the list in a static field, which the adapter,
 * onItemClick and startActivityPlay all read, so the list must be set before the dialog is
 * created. A pick goes through checkConnection. That either opens CastDeviceListActivity carrying
 * the position, or lets playback start at once. When the device list returns RESULT_OK with a
 * position, the launcher starts playback after a 500 ms delay.
 */
package com.rendatra.casttotv.chromecast.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rendatra.casttotv.chromecast.adapter.WebVideoLinkAdapter;
import com.rendatra.casttotv.chromecast.databinding.FragmentBottomSheetVideoQualityBinding;
import com.rendatra.casttotv.chromecast.model.WebVideo;
import com.rendatra.casttotv.chromecast.my_interface.ItemOnClickListener;
import com.rendatra.casttotv.chromecast.utils.Constant;
import com.rendatra.casttotv.chromecast.view.activity.CastDeviceListActivity;
import com.rendatra.casttotv.chromecast.view.activity.WebVideoPlayActivity;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.R;

public class BottomSheetDialogSelectResolution extends BottomSheetDialogFragment implements ItemOnClickListener {

    public static final String TAG = BottomSheetDialogSelectResolution.class.getName();

    private WebVideoLinkAdapter adapter;
    /**
     * Static, so every instance shares it and each newInstance call replaces it. It is not stored
     * in the fragment's arguments.
     */
    private static List<WebVideo> listVideo;
    private CastSession mCastSession;

    /**
     * Registered as a field initializer because a result launcher must exist before the fragment
     * starts. The position is read with NOT_DATA as default, and only a real position leads to
     * playback, posted 500 ms later through a Handler on the current looper.
     */
    private final ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                int position = result.getData().getIntExtra(Constant.EXTRA_POSITION_RESULT_BACK, Constant.NOT_DATA);

                if (position != Constant.NOT_DATA) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivityPlay(position);
                        }
                    }, 500);
                }
            }
        }
    });

    public static BottomSheetDialogSelectResolution newInstance(List<WebVideo> list) {

        BottomSheetDialogSelectResolution fragment = new BottomSheetDialogSelectResolution();
        listVideo = list;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        FragmentBottomSheetVideoQualityBinding binding = FragmentBottomSheetVideoQualityBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        // lấy chiều cao
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dia) {
                BottomSheetDialog dialog = (BottomSheetDialog) dia;
                FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);

                DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();

                int width = displayMetrics.widthPixels;
                // The sheet is sized to half the screen height, for example 1000 px on a 2000 px
                // screen. Using it as layout height, max height and peek height opens the sheet
                // fully at that size.
                int height = (int) (displayMetrics.heightPixels * 0.5);

                bottomSheet.getLayoutParams().height = height;

                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setMaxHeight(height);
                behavior.setPeekHeight(height);

            }
        });
        adapter = new WebVideoLinkAdapter(getContext());

        binding.rvResolution.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvResolution.setAdapter(adapter);

        adapter.setImageDataList(listVideo);
        adapter.setOnItemClickListener(this);

        // Both the mode row and the text itself toggle the text between shown and hidden.
        binding.llMode.setOnClickListener((v) -> {
            setDisplayContent(binding);
        });

        binding.tvContentMode.setOnClickListener((v) -> {
            setDisplayContent(binding);
        });

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    private void setDisplayContent(FragmentBottomSheetVideoQualityBinding binding) {
        if (binding.tvContentMode.getVisibility() == View.GONE) {
            binding.tvContentMode.setVisibility(View.VISIBLE);
        } else {
            binding.tvContentMode.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(int position) {
        // Positions outside the list are ignored.
        if (position < listVideo.size()) {
            // Plays right away when a connection flag is set and checkConnection did not open the
            // device list, whose result starts playback instead.
            if (!checkConnection(position) && (Constant.isConnected ||
                    Constant.isChromeCastConnected ||
                    Constant.isDLNACastConnected)) {
                startActivityPlay(position);
            }
        }
    }

    /**
     * Opens the device list, passing the position, when nothing is connected or the connected kind
     * has no live session or renderer, and then returns true. The launcher result brings the
     * position back. The session is read on each pick, so one connected from the list counts.
     */
    private boolean checkConnection(int position) {
        if (!Constant.isConnected) {

            Intent intent = new Intent(getContext(), CastDeviceListActivity.class);
            // The same three extras are sent in each branch below, so the device list can hand the
            // position back through the launcher.
            intent.putExtra("come back after connecting", true);
            intent.putExtra(Constant.EXTRA_POSITION_RESULT, position);
            intentActivityResultLauncher.launch(intent);
            return true;
        } else {
            if (Constant.isChromeCastConnected) {
                mCastSession = CastContext.getSharedInstance().getSessionManager().getCurrentCastSession();
                if (mCastSession == null) {
                    Intent intent = new Intent(getContext(), CastDeviceListActivity.class);
                    intent.putExtra("come back after connecting", true);
                    intent.putExtra(Constant.EXTRA_POSITION_RESULT, position);

                    intentActivityResultLauncher.launch(intent);
                    return true;
                }

            } else if (Constant.isDLNACastConnected) {

                // Reads the static controller owned by the device list screen. A missing renderer
                // sends the user there to pick one.
                if (CastDeviceListActivity.upnpServiceController.getSelectedRenderer() == null) {
                    Intent intent = new Intent(getContext(), CastDeviceListActivity.class);
                    intent.putExtra("come back after connecting", true);
                    intent.putExtra(Constant.EXTRA_POSITION_RESULT, position);

                    intentActivityResultLauncher.launch(intent);
                    return true;
                }
            }
        }
        return false;
    }

    private void startActivityPlay(int position) {
        Intent intent = new Intent(getContext(), WebVideoPlayActivity.class);
        // The cast requires that newInstance received an ArrayList; any other List type throws
        // ClassCastException here. The whole list goes along with the chosen position.
        intent.putParcelableArrayListExtra(Constant.EXTRA_LIST_MEDIA_FILE_MODEL, (ArrayList<? extends Parcelable>) listVideo);
        intent.putExtra(Constant.EXTRA_POSITION_DATA, position);
        startActivity(intent);
    }
}
