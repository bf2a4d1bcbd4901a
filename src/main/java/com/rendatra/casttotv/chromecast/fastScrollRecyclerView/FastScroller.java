/*
 * Fast-scroll strip laid out beside a RecyclerView in the same parent. The bubble, handle and
 * track take their look from attributes once, at construction, and on attach the view finds
 * sibling RecyclerViews and listens to their scrolling. List scrolling moves the handle to the
 * list's scroll proportion, while touches in the scrollbar column move the handle and jump the
 * list to the matching item. The section bubble appears when the adapter implements
 * SectionIndexer. The dragging flag keeps these two paths from moving the handle against each
 * other.
 */
package com.rendatra.casttotv.chromecast.fastScrollRecyclerView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendatra.casttotv.chromecast.R;
import com.rendatra.casttotv.chromecast.databinding.FastScrollerBinding;

/**
 * A scrollbar beside a RecyclerView: dragging its handle scrolls the list, and the bubble shows
 * the adapter's section text. It attaches itself to the RecyclerView that shares its parent.
 * bubbleSize 1 is the small bubble; the scrollbar hides while idle when hideScrollbar is on.
 */
public class FastScroller extends LinearLayout {

    /**
     * Implemented by the adapter to give the section text for an item, which the bubble shows
     * while dragging.
     */
    public interface SectionIndexer {
        CharSequence getSectionText(int position);
    }

    private final FastScrollerBinding binding;
    private final boolean hideScrollbar;
    private final boolean showBubble;
    private RecyclerView recyclerView;
    /**
     * True from an ACTION_DOWN in the scrollbar until ACTION_UP or ACTION_CANCEL; while it is set,
     * list scroll callbacks neither move the handle nor hide the bar.
     */
    private boolean dragging;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            if (!dragging) {
                // The offset runs from 0 to range, so the proportion runs from 0 to 1; offset 500
                // of a range of 2000 puts the handle a quarter of the way down, and a list that
                // fits on screen has range 0 and keeps the handle at the top.
                int range = rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent();
                float proportion = range <= 0 ? 0 : rv.computeVerticalScrollOffset() / (float) range;
                setHandleY(proportion * binding.fastscrollScrollbar.getHeight());
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
            if (hideScrollbar && !dragging) {
                // Shown while the list is moving or settling, and hidden as soon as it goes idle.
                binding.fastscrollScrollbar.setVisibility(newState == RecyclerView.SCROLL_STATE_IDLE ? INVISIBLE : VISIBLE);
            }
        }
    };

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setClipChildren(false);
        // The binding takes this view as its parent, so the layout's children are added directly
        // to this LinearLayout.
        binding = FastScrollerBinding.inflate(LayoutInflater.from(context), this);
        binding.fastscrollHandle.setImageResource(R.drawable.fastscroll_handle);
        binding.fastscrollTrack.setImageResource(R.drawable.fastscroll_track);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FastScroller);
        // Any other bubbleSize, including the default 0 when the attribute is absent, picks the
        // normal bubble and text size.
        boolean small = a.getInt(R.styleable.FastScroller_bubbleSize, 0) == 1;
        binding.fastscrollBubble.setBackgroundResource(small ? R.drawable.fastscroll_bubble_small : R.drawable.fastscroll_bubble);
        // An absent color gives a null tint list, which keeps the drawable's own color.
        binding.fastscrollBubble.setBackgroundTintList(a.getColorStateList(R.styleable.FastScroller_bubbleColor));
        binding.fastscrollBubble.setTextColor(a.getColor(R.styleable.FastScroller_bubbleTextColor, Color.WHITE));
        // An explicit bubbleTextSize wins; otherwise the text size follows the small or the normal
        // bubble.
        binding.fastscrollBubble.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.FastScroller_bubbleTextSize,
                getResources().getDimension(small ? R.dimen.fastscroll_bubble_text_size_small : R.dimen.fastscroll_bubble_text_size)));
        binding.fastscrollHandle.setImageTintList(a.getColorStateList(R.styleable.FastScroller_handleColor));
        binding.fastscrollTrack.setImageTintList(a.getColorStateList(R.styleable.FastScroller_trackColor));
        // The track is hidden by default, while hideScrollbar and showBubble are on by default.
        binding.fastscrollTrack.setVisibility(a.getBoolean(R.styleable.FastScroller_showTrack, false) ? VISIBLE : INVISIBLE);
        hideScrollbar = a.getBoolean(R.styleable.FastScroller_hideScrollbar, true);
        showBubble = a.getBoolean(R.styleable.FastScroller_showBubble, true);
        // Recycled only after every attribute has been read, because the TypedArray must not be
        // used afterwards.
        a.recycle();

        // The bubble only appears during a drag over an adapter that implements SectionIndexer.
        binding.fastscrollBubble.setVisibility(INVISIBLE);
        if (hideScrollbar) {
            binding.fastscrollScrollbar.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewGroup parent = (ViewGroup) getParent();
        // Every RecyclerView sibling gets the scroll listener, but the field ends up holding the
        // last one found, which is the list that drag scrolls.
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof RecyclerView) {
                recyclerView = (RecyclerView) parent.getChildAt(i);
                recyclerView.addOnScrollListener(scrollListener);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only the scrollbar column takes a drag; touches left of it reach the list.
                if (event.getX() < binding.fastscrollScrollbar.getX()) {
                    return false;
                }
                dragging = true;
                binding.fastscrollScrollbar.setVisibility(VISIBLE);
                // Jumps at once on touch down, so a tap in the column scrolls even without a move.
                drag(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                drag(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                binding.fastscrollBubble.setVisibility(INVISIBLE);
                if (hideScrollbar) {
                    binding.fastscrollScrollbar.setVisibility(INVISIBLE);
                }
                return true;
        }
        // Other actions, such as extra pointers, fall through to LinearLayout's handling.
        return super.onTouchEvent(event);
    }

    /** Moves the handle to y and the list to the item at the same proportion of its length. */
    private void drag(float y) {
        FrameLayout bar = binding.fastscrollScrollbar;
        // Clamped to the range 0 to 1, so a finger above or below the bar pins to the first or the
        // last item.
        float proportion = Math.max(0, Math.min(1, (y - bar.getY()) / bar.getHeight()));
        setHandleY(proportion * bar.getHeight());
        int count = recyclerView.getAdapter().getItemCount();
        // An empty list (an album screen with nothing found) has no item to go to.
        if (count == 0) {
            return;
        }
        // Rounds to the nearest item, so with 101 items a proportion of 0.5 goes to 50; the item
        // is then placed at the top with offset 0, and the cast needs a LinearLayoutManager or a
        // subclass of it.
        int position = Math.round(proportion * (count - 1));
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        if (showBubble && recyclerView.getAdapter() instanceof SectionIndexer) {
            binding.fastscrollBubble.setText(((SectionIndexer) recyclerView.getAdapter()).getSectionText(position));
            binding.fastscrollBubble.setVisibility(VISIBLE);
            int bubbleHeight = binding.fastscrollBubble.getHeight();
            // Puts the bubble's bottom at the handle's center, in this view's coordinates, and
            // then clamps the bubble inside this view's height.
            float bubbleY = bar.getY() + binding.fastscrollHandle.getY() + binding.fastscrollHandle.getHeight() / 2f - bubbleHeight;
            binding.fastscrollBubble.setY(Math.max(0, Math.min(getHeight() - bubbleHeight, bubbleY)));
        }
    }

    /** Centers the handle on y within the scrollbar, kept inside it. */
    private void setHandleY(float y) {
        int handleHeight = binding.fastscrollHandle.getHeight();
        // With a 40 px handle in a 400 px bar, y 10 gives -10 and clamps to 0, and y 395 gives 375
        // and clamps to 360.
        binding.fastscrollHandle.setY(Math.max(0, Math.min(binding.fastscrollScrollbar.getHeight() - handleHeight, y - handleHeight / 2f)));
    }
}
