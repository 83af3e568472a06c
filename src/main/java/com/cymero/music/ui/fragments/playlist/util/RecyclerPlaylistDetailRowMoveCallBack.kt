package com.cymero.music.ui.fragments.playlist.util

import com.cymero.music.ui.fragments.queue.util.RecyclerRowMoveCallBack

/**
 * Row moves for the playlist detail list, whose first row is its play header.
 */
class RecyclerPlaylistDetailRowMoveCallBack(contract: ItemTouchHelperContract) :
    RecyclerRowMoveCallBack(contract, headerCount = 1)
