/*
 * Gives typed access to the views of the fragment_play_screen layout, so callers avoid repeated ID
 * lookups and casts. Both inflate overloads inflate the layout and pass its root to bind. bind
 * finds each required child by ID in a fixed order, then either builds the binding or throws on
 * the first view that is absent. The constructor is private, so every instance comes out of bind
 * with all view fields set. The root must be a PlayerScreenMotionLayout, and getRoot and the
 * rootLayout field both expose it.
 */
package com.cymero.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.media3.ui.PlayerControlView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.cymero.music.R;
import com.cymero.music.ui.helper.PlayerScreenMotionLayout;

/**
 * Implements ViewBinding so generic code can call getRoot. Every public field is final and is set
 * once, when bind succeeds.
 */
public final class FragmentPlayScreenBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind stores the same object here and in
   * rootLayout.
   */
  @NonNull
  private final PlayerScreenMotionLayout rootView;

  @NonNull
  public final LinearLayout add;

  @NonNull
  public final FrameLayout adsContainer;

  @NonNull
  public final FrameLayout albumArtContainer;

  @NonNull
  public final ViewPager2 albumArtView;

  @NonNull
  public final TextView artistNameTextViewMin;

  @NonNull
  public final TextView audioNameTextViewMin;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final AppCompatImageView btnFavorite;

  @NonNull
  public final AppCompatImageView btnPlaylistAdd;

  @NonNull
  public final AppCompatImageView btnQueueMusic;

  @NonNull
  public final AppCompatImageView buttonBack;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final LinearLayout enqueue;

  @NonNull
  public final FrameLayout famePlayerControl;

  @NonNull
  public final LinearLayout favorite;

  @NonNull
  public final FrameLayout frameBottomNavMultiSelect;

  @NonNull
  public final FrameLayout frameBottomNavigation;

  @NonNull
  public final FrameLayout frameControlView;

  @NonNull
  public final AppCompatImageView goToQueueMusic;

  @NonNull
  public final ImageView icEqualizer;

  @NonNull
  public final ImageView iconTimer;

  @NonNull
  public final LinearLayout llBottomNavMultiSelect;

  @NonNull
  public final LinearLayout llControlView;

  @NonNull
  public final AppCompatImageView moreOption;

  @NonNull
  public final AppCompatImageView nextButton;

  @NonNull
  public final LinearLayout play;

  @NonNull
  public final ShapeableImageView playPauseButton;

  @NonNull
  public final PlayerControlView playPauseLayout;

  @NonNull
  public final CardView playerBackgroundView;

  @NonNull
  public final PlayerControlView playerControl;

  @NonNull
  public final AppCompatImageView previousButton;

  @NonNull
  public final AppCompatImageView repeatBtnPA;

  /**
   * This field is not found by ID. bind casts the root view itself into it, so it is the same
   * instance that getRoot returns.
   */
  @NonNull
  public final PlayerScreenMotionLayout rootLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final AppCompatImageView shuffleMode;

  @NonNull
  public final TextView songArtist;

  @NonNull
  public final MaterialTextView songTitle;

  @NonNull
  public final TextView textNoSong;

  @NonNull
  public final FrameLayout topFrameLayout;

  @NonNull
  public final TextView txtEndDuration;

  @NonNull
  public final TextView txtStartDuration;

  /**
   * Private and called only from bind after every lookup has succeeded, so no field ends up null.
   * Arguments are positional, so their order must match the order used in the call at the end of
   * bind.
   */
  private FragmentPlayScreenBinding(@NonNull PlayerScreenMotionLayout rootView,
      @NonNull LinearLayout add, @NonNull FrameLayout adsContainer,
      @NonNull FrameLayout albumArtContainer, @NonNull ViewPager2 albumArtView,
      @NonNull TextView artistNameTextViewMin, @NonNull TextView audioNameTextViewMin,
      @NonNull BottomNavigationView bottomNavigation, @NonNull AppCompatImageView btnFavorite,
      @NonNull AppCompatImageView btnPlaylistAdd, @NonNull AppCompatImageView btnQueueMusic,
      @NonNull AppCompatImageView buttonBack, @NonNull LinearLayout delete,
      @NonNull LinearLayout enqueue, @NonNull FrameLayout famePlayerControl,
      @NonNull LinearLayout favorite, @NonNull FrameLayout frameBottomNavMultiSelect,
      @NonNull FrameLayout frameBottomNavigation, @NonNull FrameLayout frameControlView,
      @NonNull AppCompatImageView goToQueueMusic, @NonNull ImageView icEqualizer,
      @NonNull ImageView iconTimer, @NonNull LinearLayout llBottomNavMultiSelect,
      @NonNull LinearLayout llControlView, @NonNull AppCompatImageView moreOption,
      @NonNull AppCompatImageView nextButton, @NonNull LinearLayout play,
      @NonNull ShapeableImageView playPauseButton, @NonNull PlayerControlView playPauseLayout,
      @NonNull CardView playerBackgroundView, @NonNull PlayerControlView playerControl,
      @NonNull AppCompatImageView previousButton, @NonNull AppCompatImageView repeatBtnPA,
      @NonNull PlayerScreenMotionLayout rootLayout, @NonNull SeekBar seekBar,
      @NonNull AppCompatImageView shuffleMode, @NonNull TextView songArtist,
      @NonNull MaterialTextView songTitle, @NonNull TextView textNoSong,
      @NonNull FrameLayout topFrameLayout, @NonNull TextView txtEndDuration,
      @NonNull TextView txtStartDuration) {
    this.rootView = rootView;
    this.add = add;
    this.adsContainer = adsContainer;
    this.albumArtContainer = albumArtContainer;
    this.albumArtView = albumArtView;
    this.artistNameTextViewMin = artistNameTextViewMin;
    this.audioNameTextViewMin = audioNameTextViewMin;
    this.bottomNavigation = bottomNavigation;
    this.btnFavorite = btnFavorite;
    this.btnPlaylistAdd = btnPlaylistAdd;
    this.btnQueueMusic = btnQueueMusic;
    this.buttonBack = buttonBack;
    this.delete = delete;
    this.enqueue = enqueue;
    this.famePlayerControl = famePlayerControl;
    this.favorite = favorite;
    this.frameBottomNavMultiSelect = frameBottomNavMultiSelect;
    this.frameBottomNavigation = frameBottomNavigation;
    this.frameControlView = frameControlView;
    this.goToQueueMusic = goToQueueMusic;
    this.icEqualizer = icEqualizer;
    this.iconTimer = iconTimer;
    this.llBottomNavMultiSelect = llBottomNavMultiSelect;
    this.llControlView = llControlView;
    this.moreOption = moreOption;
    this.nextButton = nextButton;
    this.play = play;
    this.playPauseButton = playPauseButton;
    this.playPauseLayout = playPauseLayout;
    this.playerBackgroundView = playerBackgroundView;
    this.playerControl = playerControl;
    this.previousButton = previousButton;
    this.repeatBtnPA = repeatBtnPA;
    this.rootLayout = rootLayout;
    this.seekBar = seekBar;
    this.shuffleMode = shuffleMode;
    this.songArtist = songArtist;
    this.songTitle = songTitle;
    this.textNoSong = textNoSong;
    this.topFrameLayout = topFrameLayout;
    this.txtEndDuration = txtEndDuration;
    this.txtStartDuration = txtStartDuration;
  }

  /**
   * Narrows the ViewBinding return type to PlayerScreenMotionLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public PlayerScreenMotionLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root is attached nowhere. LayoutInflater also ignores the
   * root's layout_ attributes when it has no parent, and the caller must add the view itself.
   */
  @NonNull
  public static FragmentPlayScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build the root's layout
    // params from the parent. Attaching, if requested, happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_play_screen, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Layout inflation and view lookup stay separate, so bind also serves trees that were inflated
    // elsewhere.
    return bind(root);
  }

  /**
   * Accepts an already inflated tree. That tree must contain every required ID below and must have
   * a PlayerScreenMotionLayout as its root, or this method throws.
   */
  @NonNull
  public static FragmentPlayScreenBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // Each step stores the ID in id before searching, so a break leaves id holding exactly the ID
    // that failed. Returning from inside this block is the only path that skips the throw after
    // it.
    missingId: {
      // Lookups run in this order and stop at the first miss. If both add and seekBar were absent,
      // only add would be reported.
      id = R.id.add;
      // findChildViewById searches beneath rootView. Its generic result is cast to the declared
      // type, so a view with this ID but another class throws ClassCastException rather than
      // breaking out.
      LinearLayout add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.ads_container;
      FrameLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.album_art_container;
      FrameLayout albumArtContainer = ViewBindings.findChildViewById(rootView, id);
      if (albumArtContainer == null) {
        break missingId;
      }

      id = R.id.albumArtView;
      ViewPager2 albumArtView = ViewBindings.findChildViewById(rootView, id);
      if (albumArtView == null) {
        break missingId;
      }

      id = R.id.artist_name_text_view_min;
      TextView artistNameTextViewMin = ViewBindings.findChildViewById(rootView, id);
      if (artistNameTextViewMin == null) {
        break missingId;
      }

      id = R.id.audio_name_text_view_min;
      TextView audioNameTextViewMin = ViewBindings.findChildViewById(rootView, id);
      if (audioNameTextViewMin == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.btn_favorite;
      AppCompatImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btn_playlist_add;
      AppCompatImageView btnPlaylistAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaylistAdd == null) {
        break missingId;
      }

      id = R.id.btn_queue_music;
      AppCompatImageView btnQueueMusic = ViewBindings.findChildViewById(rootView, id);
      if (btnQueueMusic == null) {
        break missingId;
      }

      id = R.id.button_back;
      AppCompatImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.delete;
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.enqueue;
      LinearLayout enqueue = ViewBindings.findChildViewById(rootView, id);
      if (enqueue == null) {
        break missingId;
      }

      id = R.id.fame_player_control;
      FrameLayout famePlayerControl = ViewBindings.findChildViewById(rootView, id);
      if (famePlayerControl == null) {
        break missingId;
      }

      id = R.id.favorite;
      LinearLayout favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.frame_bottom_nav_multi_select;
      FrameLayout frameBottomNavMultiSelect = ViewBindings.findChildViewById(rootView, id);
      if (frameBottomNavMultiSelect == null) {
        break missingId;
      }

      id = R.id.frame_bottom_navigation;
      FrameLayout frameBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (frameBottomNavigation == null) {
        break missingId;
      }

      id = R.id.frameControlView;
      FrameLayout frameControlView = ViewBindings.findChildViewById(rootView, id);
      if (frameControlView == null) {
        break missingId;
      }

      id = R.id.go_to_queue_music;
      AppCompatImageView goToQueueMusic = ViewBindings.findChildViewById(rootView, id);
      if (goToQueueMusic == null) {
        break missingId;
      }

      id = R.id.ic_equalizer;
      ImageView icEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (icEqualizer == null) {
        break missingId;
      }

      id = R.id.icon_timer;
      ImageView iconTimer = ViewBindings.findChildViewById(rootView, id);
      if (iconTimer == null) {
        break missingId;
      }

      id = R.id.ll_bottom_nav_multi_select;
      LinearLayout llBottomNavMultiSelect = ViewBindings.findChildViewById(rootView, id);
      if (llBottomNavMultiSelect == null) {
        break missingId;
      }

      id = R.id.llControlView;
      LinearLayout llControlView = ViewBindings.findChildViewById(rootView, id);
      if (llControlView == null) {
        break missingId;
      }

      id = R.id.more_option;
      AppCompatImageView moreOption = ViewBindings.findChildViewById(rootView, id);
      if (moreOption == null) {
        break missingId;
      }

      id = R.id.nextButton;
      AppCompatImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.play;
      LinearLayout play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.playPauseButton;
      ShapeableImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      // play_pause_layout and player_control both bind to PlayerControlView fields, but they are
      // distinct IDs and each must be present.
      id = R.id.play_pause_layout;
      PlayerControlView playPauseLayout = ViewBindings.findChildViewById(rootView, id);
      if (playPauseLayout == null) {
        break missingId;
      }

      id = R.id.player_background_view;
      CardView playerBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (playerBackgroundView == null) {
        break missingId;
      }

      id = R.id.player_control;
      PlayerControlView playerControl = ViewBindings.findChildViewById(rootView, id);
      if (playerControl == null) {
        break missingId;
      }

      id = R.id.previousButton;
      AppCompatImageView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.repeatBtnPA;
      AppCompatImageView repeatBtnPA = ViewBindings.findChildViewById(rootView, id);
      if (repeatBtnPA == null) {
        break missingId;
      }

      // This cast runs only after every earlier lookup has succeeded. A tree with the wrong root
      // type and a missing earlier view therefore reports the missing view, not a
      // ClassCastException.
      PlayerScreenMotionLayout rootLayout = (PlayerScreenMotionLayout) rootView;

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.shuffleMode;
      AppCompatImageView shuffleMode = ViewBindings.findChildViewById(rootView, id);
      if (shuffleMode == null) {
        break missingId;
      }

      id = R.id.song_artist;
      TextView songArtist = ViewBindings.findChildViewById(rootView, id);
      if (songArtist == null) {
        break missingId;
      }

      id = R.id.song_title;
      MaterialTextView songTitle = ViewBindings.findChildViewById(rootView, id);
      if (songTitle == null) {
        break missingId;
      }

      id = R.id.text_no_song;
      TextView textNoSong = ViewBindings.findChildViewById(rootView, id);
      if (textNoSong == null) {
        break missingId;
      }

      id = R.id.top_frame_layout;
      FrameLayout topFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (topFrameLayout == null) {
        break missingId;
      }

      id = R.id.txtEndDuration;
      TextView txtEndDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtEndDuration == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every required view was found.
      id = R.id.txtStartDuration;
      TextView txtStartDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtStartDuration == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field. This cast cannot fail here, because the
      // same cast already succeeded above.
      return new FragmentPlayScreenBinding((PlayerScreenMotionLayout) rootView, add, adsContainer,
          albumArtContainer, albumArtView, artistNameTextViewMin, audioNameTextViewMin,
          bottomNavigation, btnFavorite, btnPlaylistAdd, btnQueueMusic, buttonBack, delete, enqueue,
          famePlayerControl, favorite, frameBottomNavMultiSelect, frameBottomNavigation,
          frameControlView, goToQueueMusic, icEqualizer, iconTimer, llBottomNavMultiSelect,
          llControlView, moreOption, nextButton, play, playPauseButton, playPauseLayout,
          playerBackgroundView, playerControl, previousButton, repeatBtnPA, rootLayout, seekBar,
          shuffleMode, songArtist, songTitle, textNoSong, topFrameLayout, txtEndDuration,
          txtStartDuration);
    }
    // getResourceName turns the numeric ID into a readable "package:type/entry" name, e.g.
    // com.cymero.music:id/seekBar. It throws NotFoundException if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the first lookup fails, the message reads Missing required view with ID:
    // com.cymero.music:id/add.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
