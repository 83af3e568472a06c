/*
 * Binds the tag-editing screen's layout to typed fields: two shapeable image views, back and save
 * image views, text-input layouts with their edit fields, and a path label. inflate() creates the
 * layout without attaching it, optionally adds it to the given parent, and passes it to bind().
 * bind() looks up each child by ID in a fixed order and either builds the binding or throws a
 * NullPointerException that names the first ID not found. The root view doubles as the main field,
 * so the root must be a LinearLayout.
 */
package com.cymero.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cymero.music.R;

public final class ActivityEditTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView artCover;

  @NonNull
  public final TextInputEditText artistName;

  @NonNull
  public final AppCompatImageView buttonBack;

  @NonNull
  public final AppCompatImageView buttonSave;

  @NonNull
  public final TextInputEditText constellations;

  @NonNull
  public final TextInputEditText discNo;

  @NonNull
  public final ShapeableImageView editCover;

  @NonNull
  public final TextInputEditText genre;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextInputEditText songName;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextInputEditText trackNo;

  @NonNull
  public final TextInputLayout txtArtistName;

  @NonNull
  public final TextInputLayout txtDiscNo;

  @NonNull
  public final TextInputLayout txtGenre;

  @NonNull
  public final TextView txtPath;

  @NonNull
  public final TextInputLayout txtTitle;

  @NonNull
  public final TextInputLayout txtTrackNo;

  @NonNull
  public final TextInputLayout txtYear;

  @NonNull
  public final TextInputEditText year;

  /**
   * Many parameters share a type (seven TextInputEditText, six TextInputLayout), so the compiler
   * cannot catch arguments passed in the wrong order. bind() must keep its call in exactly this
   * order.
   */
  private ActivityEditTagBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView artCover, @NonNull TextInputEditText artistName,
      @NonNull AppCompatImageView buttonBack, @NonNull AppCompatImageView buttonSave,
      @NonNull TextInputEditText constellations, @NonNull TextInputEditText discNo,
      @NonNull ShapeableImageView editCover, @NonNull TextInputEditText genre,
      @NonNull LinearLayout main, @NonNull TextInputEditText songName,
      @NonNull LinearLayout toolbar, @NonNull TextInputEditText trackNo,
      @NonNull TextInputLayout txtArtistName, @NonNull TextInputLayout txtDiscNo,
      @NonNull TextInputLayout txtGenre, @NonNull TextView txtPath,
      @NonNull TextInputLayout txtTitle, @NonNull TextInputLayout txtTrackNo,
      @NonNull TextInputLayout txtYear, @NonNull TextInputEditText year) {
    this.rootView = rootView;
    this.artCover = artCover;
    this.artistName = artistName;
    this.buttonBack = buttonBack;
    this.buttonSave = buttonSave;
    this.constellations = constellations;
    this.discNo = discNo;
    this.editCover = editCover;
    this.genre = genre;
    this.main = main;
    this.songName = songName;
    this.toolbar = toolbar;
    this.trackNo = trackNo;
    this.txtArtistName = txtArtistName;
    this.txtDiscNo = txtDiscNo;
    this.txtGenre = txtGenre;
    this.txtPath = txtPath;
    this.txtTitle = txtTitle;
    this.txtTrackNo = txtTrackNo;
    this.txtYear = txtYear;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout instance that is stored in main.
    return rootView;
  }

  @NonNull
  public static ActivityEditTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching happens in the next step. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_edit_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so on a break it still names the view that was missing.
    // Lookups run top to bottom, so only the first absent ID is reported even if several are gone.
    missingId: {
      id = R.id.art_cover;
      // findChildViewById is generic in its return type. A view of the wrong class under this ID
      // therefore fails with ClassCastException at the assignment, not with the missing-view
      // message.
      ShapeableImageView artCover = ViewBindings.findChildViewById(rootView, id);
      if (artCover == null) {
        break missingId;
      }

      id = R.id.artist_name;
      TextInputEditText artistName = ViewBindings.findChildViewById(rootView, id);
      if (artistName == null) {
        break missingId;
      }

      id = R.id.button_back;
      AppCompatImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_save;
      AppCompatImageView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.constellations;
      TextInputEditText constellations = ViewBindings.findChildViewById(rootView, id);
      if (constellations == null) {
        break missingId;
      }

      id = R.id.disc_no;
      TextInputEditText discNo = ViewBindings.findChildViewById(rootView, id);
      if (discNo == null) {
        break missingId;
      }

      id = R.id.edit_cover;
      ShapeableImageView editCover = ViewBindings.findChildViewById(rootView, id);
      if (editCover == null) {
        break missingId;
      }

      id = R.id.genre;
      TextInputEditText genre = ViewBindings.findChildViewById(rootView, id);
      if (genre == null) {
        break missingId;
      }

      // main is the root itself and is not searched for, so it cannot be missing. The cast fails
      // if the layout root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.song_name;
      TextInputEditText songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This toolbar is a plain LinearLayout, not a MaterialToolbar as in the other screens'
      // bindings, so code that handles toolbars across screens cannot assume that type here.
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.track_no;
      TextInputEditText trackNo = ViewBindings.findChildViewById(rootView, id);
      if (trackNo == null) {
        break missingId;
      }

      id = R.id.txt_artist_name;
      TextInputLayout txtArtistName = ViewBindings.findChildViewById(rootView, id);
      if (txtArtistName == null) {
        break missingId;
      }

      id = R.id.txt_disc_no;
      TextInputLayout txtDiscNo = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscNo == null) {
        break missingId;
      }

      id = R.id.txt_genre;
      TextInputLayout txtGenre = ViewBindings.findChildViewById(rootView, id);
      if (txtGenre == null) {
        break missingId;
      }

      // This ID is spelled txtPath rather than in the snake_case used by the other IDs, so the
      // layout must use exactly that spelling.
      id = R.id.txtPath;
      TextView txtPath = ViewBindings.findChildViewById(rootView, id);
      if (txtPath == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextInputLayout txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_track_no;
      TextInputLayout txtTrackNo = ViewBindings.findChildViewById(rootView, id);
      if (txtTrackNo == null) {
        break missingId;
      }

      id = R.id.txt_year;
      TextInputLayout txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      id = R.id.year;
      TextInputEditText year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. With several views of the same type,
      // for example artistName and songName, a swap here would compile and silently bind the wrong
      // fields.
      return new ActivityEditTagBinding((LinearLayout) rootView, artCover, artistName, buttonBack,
          buttonSave, constellations, discNo, editCover, genre, main, songName, toolbar, trackNo,
          txtArtistName, txtDiscNo, txtGenre, txtPath, txtTitle, txtTrackNo, txtYear, year);
    }
    // getResourceName turns the integer ID into its full resource name for the message. It runs
    // only after a lookup has failed, so a successful bind never calls it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
