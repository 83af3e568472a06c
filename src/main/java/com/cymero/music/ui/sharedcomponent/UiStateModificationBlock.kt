package com.cymero.music.ui.sharedcomponent

// internal class that wraps our suspending function that modifies the UiState
internal class UiStateModificationBlock(
    private val block: suspend (SongsPlaybackUiState) -> Unit
) {

    /**
     * As an operator, the wrapped block can be called directly as block(uiState).
     */
    suspend operator fun invoke(uiState: SongsPlaybackUiState) {
        block(uiState)
    }
}
