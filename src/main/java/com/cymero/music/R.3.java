package com.cymero.music;

public final class R {
    public static final class id {
        private id() {}
        public static int about = 0x7f0a000e;
        public static int action_add = 0x7f0a0036;
        public static int action_add_playlist = 0x7f0a0037;
        public static int action_add_playlist_folder = 0x7f0a0038;
        public static int action_add_to_playlist = 0x7f0a0039;
        public static int action_add_to_queue = 0x7f0a003a;
        public static int action_album = 0x7f0a003b;
        public static int action_artist = 0x7f0a003c;
        public static int action_asc = 0x7f0a003d;
        public static int action_change_view = 0x7f0a0045;
        public static int action_clear_queue = 0x7f0a0046;
        public static int action_delete = 0x7f0a0049;
        public static int action_desc = 0x7f0a004a;
        public static int action_detail_add_playlist = 0x7f0a004b;
        public static int action_detail_delete = 0x7f0a004c;
        public static int action_detail_set_ring_tone = 0x7f0a004d;
        public static int action_detail_share = 0x7f0a004e;
        public static int action_detail_to_album = 0x7f0a004f;
        public static int action_detail_to_artist = 0x7f0a0050;
        public static int action_enqueue = 0x7f0a0052;
        public static int action_favorite = 0x7f0a0053;
        public static int action_hide = 0x7f0a0054;
        public static int action_more = 0x7f0a005b;
        public static int action_more_lib_folder = 0x7f0a005c;
        public static int action_more_playlist_folder = 0x7f0a005d;
        public static int action_navigation_folder_to_detailFolderFragment = 0x7f0a005e;
        public static int action_navigation_folder_to_searchMusicFragment = 0x7f0a005f;
        public static int action_navigation_library_to_albumArtistDetailFragment = 0x7f0a0060;
        public static int action_navigation_main_to_searchMusicFragment = 0x7f0a0061;
        public static int action_navigation_play_list_to_addPlaylistDetailFragment = 0x7f0a0062;
        public static int action_navigation_play_list_to_searchMusicFragment2 = 0x7f0a0063;
        public static int action_navigation_playlist_to_detailPlaylistFragment = 0x7f0a0064;
        public static int action_play = 0x7f0a0065;
        public static int action_play_next = 0x7f0a0066;
        public static int action_playerFragment_to_playngQueueFragment = 0x7f0a0067;
        public static int action_save_queue = 0x7f0a0068;
        public static int action_search = 0x7f0a0069;
        public static int action_searchMusicFragment_to_detailPlaylistFragment = 0x7f0a006a;
        public static int action_search_lib_folder = 0x7f0a006b;
        public static int action_search_playlist_folder = 0x7f0a006c;
        public static int action_select = 0x7f0a006d;
        public static int action_set_as = 0x7f0a006e;
        public static int action_share = 0x7f0a006f;
        public static int action_short_by = 0x7f0a0070;
        public static int action_show_hidden = 0x7f0a0071;
        public static int action_sort = 0x7f0a0072;
        public static int action_sort_by_album = 0x7f0a0073;
        public static int action_sort_by_artist = 0x7f0a0074;
        public static int action_sort_by_date = 0x7f0a0075;
        public static int action_sort_by_duration = 0x7f0a0076;
        public static int action_sort_by_title = 0x7f0a0077;
        public static int action_sort_order = 0x7f0a0078;
        public static int action_track_detail = 0x7f0a007a;
        public static int add = 0x7f0a007d;
        public static int addPlaylistDetailFragment = 0x7f0a007e;
        public static int add_to_queue = 0x7f0a007f;
        public static int ads_container = 0x7f0a0082;
        public static int albumArtView = 0x7f0a0084;
        public static int albumArtistDetailFragment = 0x7f0a0085;
        public static int albumSortBy = 0x7f0a0086;
        public static int album_art_container = 0x7f0a0087;
        public static int album_cover_picture = 0x7f0a0088;
        public static int albumsFragment = 0x7f0a0089;
        public static int appBarLayout = 0x7f0a0095;
        public static int app_name = 0x7f0a0096;
        public static int app_version = 0x7f0a0097;
        public static int art_cover = 0x7f0a0099;
        public static int artistSortBy = 0x7f0a009a;
        public static int artist_name = 0x7f0a009b;
        public static int artist_name_text_view_min = 0x7f0a009c;
        public static int artists_recycler_view = 0x7f0a009d;
        public static int audio_name_text_view_min = 0x7f0a00a0;
        public static int bottomContainer = 0x7f0a00b2;
        public static int bottomSheetAddTo = 0x7f0a00b3;
        public static int bottom_navigation = 0x7f0a00b4;
        public static int btnAddSongs = 0x7f0a00be;
        public static int btnNotificationNext = 0x7f0a00bf;
        public static int btnPremium = 0x7f0a00c0;
        public static int btnRestore = 0x7f0a00c1;
        public static int btn_add_songs = 0x7f0a00c2;
        public static int btn_apply = 0x7f0a00c3;
        public static int btn_confirm = 0x7f0a00c4;
        public static int btn_favorite = 0x7f0a00c5;
        public static int btn_play_all = 0x7f0a00c6;
        public static int btn_playlist_add = 0x7f0a00c7;
        public static int btn_queue_music = 0x7f0a00c8;
        public static int btn_rate_no = 0x7f0a00c9;
        public static int btn_rate_yes = 0x7f0a00ca;
        public static int btn_shuffle = 0x7f0a00cb;
        public static int button_access_storage = 0x7f0a00cd;
        public static int button_back = 0x7f0a00ce;
        public static int button_delete = 0x7f0a00cf;
        public static int button_save = 0x7f0a00d0;
        public static int checkBox = 0x7f0a00de;
        public static int chipGroup_equalizer_preset = 0x7f0a00e1;
        public static int close_toolbar = 0x7f0a00e8;
        public static int collapsing_toolbar = 0x7f0a00eb;
        public static int constellations = 0x7f0a00f1;
        public static int constraintLayout = 0x7f0a00f3;
        public static int container_app_bar = 0x7f0a00f6;
        public static int count_time = 0x7f0a00fd;
        public static int cover_color = 0x7f0a00ff;
        public static int customTimeContainer = 0x7f0a0104;
        public static int customTimeLayout = 0x7f0a0105;
        public static int dateSortBy = 0x7f0a0108;
        public static int delete = 0x7f0a010e;
        public static int deleteAllMenus = 0x7f0a010f;
        public static int deleteButton = 0x7f0a0110;
        public static int description = 0x7f0a0113;
        public static int detailFolderFragment = 0x7f0a0119;
        public static int detailPlaylistFragment = 0x7f0a011a;
        public static int disc_no = 0x7f0a0123;
        public static int dot = 0x7f0a0125;
        public static int drag_handle = 0x7f0a012e;
        public static int drag_view = 0x7f0a012f;
        public static int duration = 0x7f0a0131;
        public static int durationSortBy = 0x7f0a0132;
        public static int edit = 0x7f0a0138;
        public static int editTextCustomTime = 0x7f0a0139;
        public static int editTextPlaylistName = 0x7f0a013a;
        public static int edit_cover = 0x7f0a013b;
        public static int empty_image = 0x7f0a0140;
        public static int empty_layout = 0x7f0a0141;
        public static int empty_view = 0x7f0a0142;
        public static int enqueue = 0x7f0a0147;
        public static int equalizer = 0x7f0a014b;
        public static int errorMessage = 0x7f0a014c;
        public static int exOneAppBarLayout = 0x7f0a014e;
        public static int exo_duration = 0x7f0a015c;
        public static int exo_next = 0x7f0a0168;
        public static int exo_play_pause = 0x7f0a016e;
        public static int exo_position = 0x7f0a0170;
        public static int exo_prev = 0x7f0a0171;
        public static int exo_progress = 0x7f0a0172;
        public static int exo_repeat_toggle = 0x7f0a0174;
        public static int exo_shuffle = 0x7f0a0179;
        public static int fame_player_control = 0x7f0a0185;
        public static int favorite = 0x7f0a0186;
        public static int folders_recycler_view = 0x7f0a0198;
        public static int fragment_container = 0x7f0a019a;
        public static int frameControlView = 0x7f0a019c;
        public static int frame_bottom_nav_multi_select = 0x7f0a019d;
        public static int frame_bottom_navigation = 0x7f0a019e;
        public static int genre = 0x7f0a01a1;
        public static int genreName = 0x7f0a01a2;
        public static int genreSongsCount = 0x7f0a01a3;
        public static int genre_img = 0x7f0a01a4;
        public static int genresRecyclerView = 0x7f0a01a5;
        public static int go_to_queue_music = 0x7f0a01c8;
        public static int ic_check_box = 0x7f0a01db;
        public static int ic_equalizer = 0x7f0a01dc;
        public static int icon = 0x7f0a01dd;
        public static int icon_app = 0x7f0a01de;
        public static int icon_timer = 0x7f0a01e2;
        public static int image = 0x7f0a01e6;
        public static int imageContainer = 0x7f0a01e7;
        public static int imageIcon = 0x7f0a01e8;
        public static int imageMV = 0x7f0a01e9;
        public static int imageText = 0x7f0a01ea;
        public static int image_search = 0x7f0a01eb;
        public static int image_search_album_artist = 0x7f0a01ec;
        public static int imgAlbum = 0x7f0a01ed;
        public static int imgAlbumDetail = 0x7f0a01ee;
        public static int img_back = 0x7f0a01ef;
        public static int img_button_close = 0x7f0a01f0;
        public static int img_clear = 0x7f0a01f1;
        public static int img_uri = 0x7f0a01f2;
        public static int layoutFunction = 0x7f0a0201;
        public static int layoutSeekBar = 0x7f0a0202;
        public static int linear_layout_equalizer_controls = 0x7f0a020a;
        public static int llControlView = 0x7f0a020d;
        public static int llSong = 0x7f0a020e;
        public static int ll_bottom_nav_multi_select = 0x7f0a020f;
        public static int lottieAnimationView = 0x7f0a0211;
        public static int mLinearLayout = 0x7f0a0215;
        public static int main = 0x7f0a0216;
        public static int mainSetting = 0x7f0a0217;
        public static int manage_tabs = 0x7f0a0218;
        public static int menu_add_playlist = 0x7f0a0234;
        public static int menu_edit_tag = 0x7f0a0235;
        public static int menu_go_to_album = 0x7f0a0236;
        public static int menu_green_dark = 0x7f0a0237;
        public static int menu_green_light = 0x7f0a0238;
        public static int menu_purple_dark = 0x7f0a0239;
        public static int menu_purple_light = 0x7f0a023a;
        public static int menu_set_ring_tone = 0x7f0a023b;
        public static int menu_share = 0x7f0a023c;
        public static int mini_player_space = 0x7f0a0240;
        public static int mobile_navigation = 0x7f0a0241;
        public static int more = 0x7f0a0248;
        public static int more_icon = 0x7f0a0249;
        public static int more_menu = 0x7f0a024a;
        public static int more_option = 0x7f0a024b;
        public static int motion_layout = 0x7f0a024d;
        public static int musicRV = 0x7f0a0265;
        public static int music_anim = 0x7f0a0266;
        public static int nav_host_fragment_activity_main = 0x7f0a0268;
        public static int navigation_folder = 0x7f0a0272;
        public static int navigation_library = 0x7f0a0274;
        public static int navigation_play_list = 0x7f0a0276;
        public static int nested_scroll_view = 0x7f0a0277;
        public static int never_show = 0x7f0a027b;
        public static int nextButton = 0x7f0a027c;
        public static int number_picker_hours = 0x7f0a0286;
        public static int number_picker_minutes = 0x7f0a0287;
        public static int optionsButton = 0x7f0a02a0;
        public static int options_button = 0x7f0a02a1;
        public static int options_genre = 0x7f0a02a2;
        public static int parentLayout = 0x7f0a02a9;
        public static int play = 0x7f0a02b3;
        public static int playPauseButton = 0x7f0a02b4;
        public static int play_pause_layout = 0x7f0a02b5;
        public static int play_screen_expanded_normal = 0x7f0a02b6;
        public static int play_screen_frame_layout = 0x7f0a02b7;
        public static int play_screen_minimized = 0x7f0a02b8;
        public static int playback_controls = 0x7f0a02b9;
        public static int playerFragment = 0x7f0a02ba;
        public static int playerFragmentDetail = 0x7f0a02bb;
        public static int player_background_view = 0x7f0a02bc;
        public static int player_control = 0x7f0a02bd;
        public static int playlist = 0x7f0a02be;
        public static int playlistRecyclerView = 0x7f0a02bf;
        public static int playlist_container = 0x7f0a02c0;
        public static int playlist_name = 0x7f0a02c1;
        public static int playngQueueFragment = 0x7f0a02c2;
        public static int previousButton = 0x7f0a02ca;
        public static int pro_button = 0x7f0a02cb;
        public static int progressBar = 0x7f0a02cc;
        public static int queue_container = 0x7f0a02cf;
        public static int r_album = 0x7f0a02d0;
        public static int r_artist = 0x7f0a02d1;
        public static int r_asc = 0x7f0a02d2;
        public static int r_date_added = 0x7f0a02d3;
        public static int r_des = 0x7f0a02d4;
        public static int r_duration = 0x7f0a02d5;
        public static int r_title = 0x7f0a02d6;
        public static int radioGroupAscDes = 0x7f0a02d8;
        public static int radioGroupSleepTimer = 0x7f0a02d9;
        public static int radioGroupSort = 0x7f0a02da;
        public static int radio_15_minutes = 0x7f0a02db;
        public static int radio_1_hour = 0x7f0a02dc;
        public static int radio_30_minutes = 0x7f0a02dd;
        public static int radio_5_minutes = 0x7f0a02de;
        public static int radio_custom = 0x7f0a02df;
        public static int radio_end_of_song = 0x7f0a02e0;
        public static int rate = 0x7f0a02e1;
        public static int rc_list = 0x7f0a02e3;
        public static int recyclerView = 0x7f0a02e5;
        public static int recyclerViewFolderDetail = 0x7f0a02e6;
        public static int recyclerViewQueue = 0x7f0a02e7;
        public static int recycler_view_playlist = 0x7f0a02e9;
        public static int recycler_view_songs = 0x7f0a02ea;
        public static int recylce_playlist_detail = 0x7f0a02eb;
        public static int remove_ad = 0x7f0a02ec;
        public static int repeatBtnPA = 0x7f0a02ed;
        public static int retryButton = 0x7f0a02f1;
        public static int root_layout = 0x7f0a02f8;
        public static int searchMusicFragment = 0x7f0a0308;
        public static int searchOptionsButton = 0x7f0a0309;
        public static int search_view = 0x7f0a0313;
        public static int section_label = 0x7f0a0315;
        public static int seekBar = 0x7f0a0316;
        public static int seekbar_bass_boost = 0x7f0a0318;
        public static int seekbar_surround_sound = 0x7f0a0319;
        public static int selectionToolbar = 0x7f0a031d;
        public static int send_feedBack = 0x7f0a031f;
        public static int share = 0x7f0a0320;
        public static int shuffleMode = 0x7f0a0327;
        public static int sleepTimer = 0x7f0a032b;
        public static int songAlbumMV = 0x7f0a0334;
        public static int songDuration = 0x7f0a0335;
        public static int songImage = 0x7f0a0336;
        public static int songNameMV = 0x7f0a0337;
        public static int song_artist = 0x7f0a0338;
        public static int song_count = 0x7f0a0339;
        public static int song_duration = 0x7f0a033a;
        public static int song_info = 0x7f0a033b;
        public static int song_name = 0x7f0a033c;
        public static int song_title = 0x7f0a033d;
        public static int songsFragment = 0x7f0a033e;
        public static int sortByGroup = 0x7f0a033f;
        public static int star_anim = 0x7f0a0353;
        public static int stopButton = 0x7f0a035d;
        public static int switch_bass_boost = 0x7f0a0364;
        public static int switch_enable_equalizer = 0x7f0a0365;
        public static int switch_surround_sound = 0x7f0a0366;
        public static int tabs = 0x7f0a0368;
        public static int tabs_listView = 0x7f0a0369;
        public static int textField = 0x7f0a037c;
        public static int textView = 0x7f0a0381;
        public static int text_artist = 0x7f0a0382;
        public static int text_artist_search = 0x7f0a0383;
        public static int text_no_song = 0x7f0a0387;
        public static int text_sub_title_search_album_artist = 0x7f0a0388;
        public static int theme = 0x7f0a0390;
        public static int themeTitle = 0x7f0a0391;
        public static int title = 0x7f0a0393;
        public static int titleSortBy = 0x7f0a0395;
        public static int title_header_search = 0x7f0a0396;
        public static int title_search = 0x7f0a0397;
        public static int title_search_album_artist = 0x7f0a0398;
        public static int toolbar = 0x7f0a039b;
        public static int toolbar_album_artist_detail = 0x7f0a039c;
        public static int topAppBar = 0x7f0a039e;
        public static int top_app_bar = 0x7f0a03a0;
        public static int top_app_bar_add_playlist = 0x7f0a03a1;
        public static int top_app_bar_equalizer = 0x7f0a03a2;
        public static int top_app_bar_lib = 0x7f0a03a3;
        public static int top_frame_layout = 0x7f0a03a5;
        public static int total_duration = 0x7f0a03a6;
        public static int total_songs = 0x7f0a03a7;
        public static int track_no = 0x7f0a03a9;
        public static int transition = 0x7f0a03aa;
        public static int txtArtist = 0x7f0a03b6;
        public static int txtEndDuration = 0x7f0a03b7;
        public static int txtPath = 0x7f0a03b8;
        public static int txtStartDuration = 0x7f0a03b9;
        public static int txtTitleSong = 0x7f0a03ba;
        public static int txt_artist_name = 0x7f0a03bb;
        public static int txt_description = 0x7f0a03bc;
        public static int txt_disc_no = 0x7f0a03bd;
        public static int txt_genre = 0x7f0a03be;
        public static int txt_pro = 0x7f0a03bf;
        public static int txt_remove_ads = 0x7f0a03c0;
        public static int txt_title = 0x7f0a03c1;
        public static int txt_track_no = 0x7f0a03c2;
        public static int txt_year = 0x7f0a03c3;
        public static int viewAllText = 0x7f0a03cc;
        public static int view_disable = 0x7f0a03cd;
        public static int view_overlay = 0x7f0a03cf;
        public static int view_pager = 0x7f0a03d0;
        public static int year = 0x7f0a03e6;

    }

    public static final class integer {
        private integer() {}

        public static int anim_duration_medium = 0x7f0b0002;

        public static int default_grid_columns = 0x7f0b0008;

        public static int default_grid_columns_land = 0x7f0b0009;

        public static int default_list_columns = 0x7f0b000b;

        public static int default_list_columns_land = 0x7f0b000c;

        public static int exit_transition_duration = 0x7f0b000f;

        public static int max_columns = 0x7f0b003b;

        public static int max_columns_land = 0x7f0b003c;

        public static int overScrollMode = 0x7f0b0052;

        public static int permission_layout_weight = 0x7f0b0053;

        public static int permission_orientation = 0x7f0b0054;

        public static int test = 0x7f0b0059;
    }

    public static final class layout {
        private layout() {}

        public static int activity_about = 0x7f0d001c;

        public static int activity_add_songs_to_playlist = 0x7f0d001d;

        public static int activity_edit_tag = 0x7f0d001e;

        public static int activity_enable_notification = 0x7f0d001f;

        public static int activity_equalizer = 0x7f0d0020;

        public static int activity_main = 0x7f0d0021;

        public static int activity_manage_tab = 0x7f0d0022;

        public static int activity_permission_storage = 0x7f0d0023;

        public static int activity_play_list_detail = 0x7f0d0024;

        public static int activity_premium = 0x7f0d0025;

        public static int activity_search = 0x7f0d0026;

        public static int activity_splash = 0x7f0d0027;

        public static int activity_splash_screen = 0x7f0d0028;

        public static int bottom_layout = 0x7f0d002a;

        public static int bottom_sheet_add_to = 0x7f0d002b;

        public static int bottom_sheet_more_menu = 0x7f0d002c;

        public static int bottom_sheet_premium = 0x7f0d002d;

        public static int bottom_sheet_sleep_timer = 0x7f0d002e;

        public static int bottom_sheet_sort = 0x7f0d002f;

        public static int custom_preference_category = 0x7f0d0033;

        public static int dialog_create_playlist = 0x7f0d0043;

        public static int dialog_rate_review = 0x7f0d0044;

        public static int dialog_sort_options = 0x7f0d0045;

        public static int fragment_add_playlist_details = 0x7f0d0051;

        public static int fragment_album_artist_details = 0x7f0d0052;

        public static int fragment_albums = 0x7f0d0053;

        public static int fragment_artists = 0x7f0d0054;

        public static int fragment_detail_folder = 0x7f0d0055;

        public static int fragment_folder = 0x7f0d0056;

        public static int fragment_genres = 0x7f0d0057;

        public static int fragment_library = 0x7f0d0058;

        public static int fragment_play_list_detail = 0x7f0d0059;

        public static int fragment_play_screen = 0x7f0d005a;

        public static int fragment_playlist = 0x7f0d005b;

        public static int fragment_playng_queue = 0x7f0d005c;

        public static int fragment_screen_slide_page = 0x7f0d005d;

        public static int fragment_search = 0x7f0d005e;

        public static int fragment_songs = 0x7f0d005f;

        public static int fragment_tab = 0x7f0d0060;

        public static int header_layout = 0x7f0d0073;

        public static int header_play_control = 0x7f0d0074;

        public static int item_folder = 0x7f0d0078;

        public static int item_genre = 0x7f0d0079;

        public static int item_list_remove_ads = 0x7f0d007a;

        public static int item_load_state = 0x7f0d007b;

        public static int item_manage_tabs = 0x7f0d007c;

        public static int item_playlist_detail = 0x7f0d007d;

        public static int item_playlist_layout = 0x7f0d007e;

        public static int item_queue = 0x7f0d007f;

        public static int item_search_album_artist = 0x7f0d0080;

        public static int item_search_header = 0x7f0d0081;

        public static int item_search_music = 0x7f0d0082;

        public static int item_search_view_all = 0x7f0d0083;

        public static int item_song_detail = 0x7f0d0084;

        public static int layout_toolbar = 0x7f0d0085;

        public static int list_item_add_songs_to = 0x7f0d0086;

        public static int list_item_album = 0x7f0d0087;

        public static int list_item_artist = 0x7f0d0088;

        public static int list_item_artist_detail = 0x7f0d0089;

        public static int list_item_song_detail = 0x7f0d008a;

        public static int list_music_detail = 0x7f0d008b;

        public static int music_art_image_holder_layout = 0x7f0d00c9;

        public static int music_view = 0x7f0d00ca;

        public static int play_pause_button_layout = 0x7f0d00db;

        public static int queue_bottomsheet_layout = 0x7f0d00ec;

        public static int song_exo_player_control_view = 0x7f0d00f0;
    }

    public static final class menu {
        private menu() {}

        public static int bottom_nav_menu = 0x7f0f0000;

        public static int folder_popup_menu = 0x7f0f0001;

        public static int menu_action_bar = 0x7f0f0004;

        public static int menu_action_play_screen = 0x7f0f0005;

        public static int menu_add_playlist_detail = 0x7f0f0006;

        public static int menu_album_artist_detail = 0x7f0f0007;

        public static int menu_detail = 0x7f0f0008;

        public static int menu_folder_action_bar = 0x7f0f0009;

        public static int menu_folder_song_item = 0x7f0f000a;

        public static int menu_playlist_detail_action_bar = 0x7f0f000b;

        public static int menu_queue_action = 0x7f0f000c;

        public static int menu_song_list_item = 0x7f0f000d;

        public static int menu_sort_by = 0x7f0f000e;

        public static int menu_theme_options = 0x7f0f000f;

        public static int menu_toolbar = 0x7f0f0010;

        public static int menu_toolbar_lib_folder = 0x7f0f0011;

        public static int menu_toolbar_playlists = 0x7f0f0012;

        public static int multi_selected_menu = 0x7f0f0013;

        public static int play_listdetail_menu = 0x7f0f0014;

        public static int player_screen_menu = 0x7f0f0015;

        public static int selection_menu = 0x7f0f0016;

        public static int selection_menu_detail = 0x7f0f0017;

        public static int song_context_menu = 0x7f0f0018;

        public static int top_app_bar_queue = 0x7f0f0019;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f100000;
    }

    public static final class navigation {
        private navigation() {}

        public static int mobile_navigation = 0x7f110000;
    }

    public static final class plurals {
        private plurals() {}

        public static int numberOfSongsAvailable = 0x7f120003;

        public static int numberOfTrack = 0x7f120004;
    }

    public static final class raw {
        private raw() {}

        public static int music_anim = 0x7f130004;

        public static int rate_star = 0x7f130005;

        public static int splash = 0x7f130006;
    }
}
