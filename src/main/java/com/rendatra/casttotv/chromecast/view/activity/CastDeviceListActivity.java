package com.rendatra.casttotv.chromecast.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastContext;
import com.rendatra.casttotv.chromecast.R;
import com.rendatra.casttotv.chromecast.ads.NativeAds;
import com.rendatra.casttotv.chromecast.databinding.ActivityCastDeviceListBinding;
import com.rendatra.casttotv.chromecast.databinding.ItemCastDeviceBinding;
import com.rendatra.casttotv.chromecast.dlna.controller.RendererListener;
import com.rendatra.casttotv.chromecast.dlna.controller.UpnpServiceController;
import com.rendatra.casttotv.chromecast.dlna.model.upnp.Factory;
import com.rendatra.casttotv.chromecast.my_interface.DeviceConnectListener;
import com.rendatra.casttotv.chromecast.utils.Constant;

import org.jupnp.model.meta.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the Chromecast routes and DLNA renderers found on the network. A tap connects the device
 * and, when opened with "come back after connecting", returns the position it was given;
 * Disconnect ends the connection; Start mirror opens the screen mirroring guide.
 */
public class CastDeviceListActivity extends AppCompatActivity {
    /** How long the searching text shows while nothing is found. */
    private static final long SEARCH_PERIOD_MS = 15000;

    public static UpnpServiceController upnpServiceController;
    public static Factory factory;
    // Static: callers set it on a throwaway instance before starting this screen.
    private static DeviceConnectListener deviceConnectListener;

    private ActivityCastDeviceListBinding binding;
    private MediaRouter mediaRouter;
    private MediaRouteSelector routeSelector;
    // MediaRouter.RouteInfo for a Chromecast, Device for a DLNA renderer
    private final List<Object> devices = new ArrayList<>();
    private final DeviceAdapter adapter = new DeviceAdapter();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final MediaRouter.Callback routerCallback = new MediaRouter.Callback() {
        @Override
        public void onRouteAdded(@NonNull MediaRouter router, @NonNull MediaRouter.RouteInfo route) {
            updateDevices();
        }

        @Override
        public void onRouteRemoved(@NonNull MediaRouter router, @NonNull MediaRouter.RouteInfo route) {
            updateDevices();
        }

        @Override
        public void onRouteChanged(@NonNull MediaRouter router, @NonNull MediaRouter.RouteInfo route) {
            updateDevices();
        }
    };

    // Told on jUPnP's threads
    private final RendererListener rendererListener = new RendererListener() {
        @Override
        public void onRendererAdded(Device<?, ?, ?> device) {
            runOnUiThread(CastDeviceListActivity.this::updateDevices);
        }

        @Override
        public void onRendererRemoved(Device<?, ?, ?> device) {
            runOnUiThread(CastDeviceListActivity.this::updateDevices);
        }
    };

    public void setDeviceConnectListener(DeviceConnectListener listener) {
        deviceConnectListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCastDeviceListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (upnpServiceController == null) {
            upnpServiceController = new UpnpServiceController(getApplicationContext());
            factory = new Factory(upnpServiceController);
        }
        String receiverId = CastContext.getSharedInstance(this).getCastOptions().getReceiverApplicationId();
        mediaRouter = MediaRouter.getInstance(this);
        routeSelector = new MediaRouteSelector.Builder()
                .addControlCategory(CastMediaControlIntent.categoryForCast(receiverId)).build();

        displayAds();
        initView();
        addEvent();
    }

    private void displayAds() {
        NativeAds.getInstance().navigateAds(this, R.id.fl_ad_placeholder_cast_list, R.layout.layout_ads_native_custom_1, () -> {
        });
    }

    private void initView() {
        binding.tb.setTitle(R.string.text_title_cast_devices_list);
        binding.tb.setNavigationIcon(R.drawable.ic_back);
        binding.tb.setTitleTextColor(getResources().getColor(R.color.color_text_default_1));
        setSupportActionBar(binding.tb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.rvDevices.setLayoutManager(new LinearLayoutManager(this));
        binding.rvDevices.setAdapter(adapter);

        binding.tvSearching.setVisibility(View.VISIBLE);
        binding.pb.setVisibility(View.VISIBLE);
        handler.postDelayed(this::hideSearching, SEARCH_PERIOD_MS);
    }

    private void addEvent() {
        binding.btDisconnect.setOnClickListener(v -> disconnect());
        binding.btStartMirror.setOnClickListener(v -> startActivity(new Intent(this, CastForSmartTvActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mediaRouter.addCallback(routeSelector, routerCallback, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);
        upnpServiceController.addRendererListener(rendererListener);
        upnpServiceController.resume(this);
        updateDevices();
    }

    @Override
    protected void onPause() {
        mediaRouter.removeCallback(routerCallback);
        upnpServiceController.removeRendererListener(rendererListener);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void updateDevices() {
        devices.clear();
        for (MediaRouter.RouteInfo route : mediaRouter.getRoutes()) {
            if (!route.isDefault() && route.matchesSelector(routeSelector)) {
                devices.add(route);
            }
        }
        devices.addAll(upnpServiceController.getRenderers());
        adapter.notifyDataSetChanged();
        if (!devices.isEmpty()) {
            hideSearching();
        }
    }

    private void hideSearching() {
        binding.tvSearching.setVisibility(View.GONE);
        binding.pb.setVisibility(View.GONE);
    }

    /**
     * The flags are set before the route is selected, so the session's listeners see them. One
     * device is connected at a time: picking one kind ends the other's connection.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void connect(Object device) {
        Constant.isConnected = true;
        Constant.isChromeCastConnected = device instanceof MediaRouter.RouteInfo;
        Constant.isDLNACastConnected = !Constant.isChromeCastConnected;
        if (Constant.isChromeCastConnected) {
            upnpServiceController.setSelectedRenderer(null);
            mediaRouter.selectRoute((MediaRouter.RouteInfo) device);
        } else {
            mediaRouter.unselect(MediaRouter.UNSELECT_REASON_STOPPED);
            upnpServiceController.setSelectedRenderer((Device<?, ?, ?>) device);
        }
        adapter.notifyDataSetChanged();
        if (deviceConnectListener != null) {
            deviceConnectListener.onDeviceConnect(true);
        }

        if (getIntent().getBooleanExtra("come back after connecting", false)) {
            Intent data = new Intent();
            data.putExtra(Constant.EXTRA_POSITION_RESULT_BACK, getIntent().getIntExtra(Constant.EXTRA_POSITION_RESULT, Constant.NOT_DATA));
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void disconnect() {
        if (Constant.isChromeCastConnected) {
            // Back to the default route: the Cast session ends.
            mediaRouter.unselect(MediaRouter.UNSELECT_REASON_DISCONNECTED);
        } else if (Constant.isDLNACastConnected) {
            upnpServiceController.setSelectedRenderer(null);
        }
        Constant.isConnected = false;
        Constant.isChromeCastConnected = false;
        Constant.isDLNACastConnected = false;
        adapter.notifyDataSetChanged();
        if (deviceConnectListener != null) {
            deviceConnectListener.onDeviceConnect(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    private class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.DeviceViewHolder> {
        @NonNull
        @Override
        public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DeviceViewHolder(ItemCastDeviceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
            Object device = devices.get(position);
            boolean selected;
            if (device instanceof MediaRouter.RouteInfo) {
                MediaRouter.RouteInfo route = (MediaRouter.RouteInfo) device;
                holder.binding.ivChromecast.setImageResource(R.drawable.ic_chrome_cast);
                holder.binding.tvDeviceName.setText(route.getName());
                holder.binding.tvSubTitle.setText(R.string.text_title_cast_chromecast);
                selected = Constant.isChromeCastConnected && route.isSelected();
            } else {
                Device<?, ?, ?> renderer = (Device<?, ?, ?>) device;
                holder.binding.ivChromecast.setImageResource(R.drawable.ic_tv);
                holder.binding.tvDeviceName.setText(renderer.getDetails().getFriendlyName());
                holder.binding.tvSubTitle.setText(R.string.text_smart_tv);
                selected = Constant.isDLNACastConnected && renderer.equals(upnpServiceController.getSelectedRenderer());
            }
            holder.binding.ivSelected.setVisibility(selected ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(v -> connect(device));
        }

        @Override
        public int getItemCount() {
            return devices.size();
        }

        class DeviceViewHolder extends RecyclerView.ViewHolder {
            final ItemCastDeviceBinding binding;

            DeviceViewHolder(ItemCastDeviceBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
