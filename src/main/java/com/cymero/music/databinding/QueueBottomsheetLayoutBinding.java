/*
 * Binds the queue bottom sheet layout: a LinearLayout root and nine children. The children are
 * four image buttons, an empty-state LinearLayout with its image, the queue RecyclerView and two
 * TextViews for the song count and the total duration. inflate builds the tree and delegates to
 * bind. bind looks each id up in order and throws a NullPointerException naming the first one
 * missing.
 */
package com.cymero.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.music.R;

public final class QueueBottomsheetLayoutBinding implements ViewBinding {
  /**
   * Private; the sheet's root is handed out only by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton addToQueue;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final ImageView emptyImage;

  /**
   * A LinearLayout found by id inside the root, separate from the root itself.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageButton imgButtonClose;

  @NonNull
  public final ImageButton moreMenu;

  /**
   * Typed as RecyclerView, so callers set its adapter and layout manager through this field.
   */
  @NonNull
  public final RecyclerView recyclerViewQueue;

  @NonNull
  public final TextView songCount;

  @NonNull
  public final TextView totalDuration;

  private QueueBottomsheetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton addToQueue, @NonNull ImageButton deleteButton,
      @NonNull ImageView emptyImage, @NonNull LinearLayout emptyView,
      @NonNull ImageButton imgButtonClose, @NonNull ImageButton moreMenu,
      @NonNull RecyclerView recyclerViewQueue, @NonNull TextView songCount,
      @NonNull TextView totalDuration) {
    this.rootView = rootView;
    this.addToQueue = addToQueue;
    this.deleteButton = deleteButton;
    this.emptyImage = emptyImage;
    this.emptyView = emptyView;
    this.imgButtonClose = imgButtonClose;
    this.moreMenu = moreMenu;
    this.recyclerViewQueue = recyclerViewQueue;
    this.songCount = songCount;
    this.totalDuration = totalDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent; the root comes back detached.
   */
  @NonNull
  public static QueueBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by hand with parent.addView when attachToParent is true, so parent must be
   * non-null then; otherwise parent only shapes layout params.
   */
  @NonNull
  public static QueueBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.queue_bottomsheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueueBottomsheetLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // Ids are checked from add_to_queue to total_duration. If only song_count were missing, seven
    // lookups pass, id holds R.id.song_count at the break, and its name is reported.
    missingId: {
      id = R.id.add_to_queue;
      ImageButton addToQueue = ViewBindings.findChildViewById(rootView, id);
      if (addToQueue == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.img_button_close;
      ImageButton imgButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imgButtonClose == null) {
        break missingId;
      }

      id = R.id.more_menu;
      ImageButton moreMenu = ViewBindings.findChildViewById(rootView, id);
      if (moreMenu == null) {
        break missingId;
      }

      id = R.id.recyclerViewQueue;
      RecyclerView recyclerViewQueue = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewQueue == null) {
        break missingId;
      }

      id = R.id.song_count;
      TextView songCount = ViewBindings.findChildViewById(rootView, id);
      if (songCount == null) {
        break missingId;
      }

      id = R.id.total_duration;
      TextView totalDuration = ViewBindings.findChildViewById(rootView, id);
      if (totalDuration == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires the root to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new QueueBottomsheetLayoutBinding((LinearLayout) rootView, addToQueue, deleteButton,
          emptyImage, emptyView, imgButtonClose, moreMenu, recyclerViewQueue, songCount,
          totalDuration);
    }
    // getResourceName converts the id to its package:type/entry name, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
