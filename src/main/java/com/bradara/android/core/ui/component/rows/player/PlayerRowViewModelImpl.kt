package com.bradara.android.core.ui.component.rows.player

/**
 * Implementation of the {@link PlayerRowViewModel} interface that will be used to generically show the player row.
 *
 * To create an instance of this class from kotlin use: PlayerRowViewModelImpl.create(...).
 * From java: PlayerRowViewModelImpl.create(...);
 *
 */
data class PlayerRowViewModelImpl(
    private val playerId: String?,
    private val title: String,
    private val subtitle: String?,
    private val imageUrl: String?,
    private val number: String?,
    private val showDivider: Boolean,
    private val clickable: Boolean
) : PlayerRowViewModel {

    companion object {
        /**
         * JvmStatic and JvmOverloads let Java call create directly and omit trailing arguments; by
         * default a row has no value, shows a divider and is clickable.
         */
        @JvmStatic
        @JvmOverloads
        fun create(
            playerId: String?,
            title: String,
            subtitle: String?,
            imageUrl: String?,
            value: String? = null,
            showDivider: Boolean = true,
            clickable: Boolean = true
        ): PlayerRowViewModelImpl {
            // The value argument is stored as number, which the row shows as its value text.
            return PlayerRowViewModelImpl(
                playerId,
                title,
                subtitle,
                imageUrl,
                value,
                showDivider,
                clickable
            )
        }
    }

    override fun clickable() = clickable

    override fun imageUrl() = imageUrl

    override fun number() = number

    override fun playerId() = playerId

    override fun showDivider() = showDivider

    override fun subtitle() = subtitle

    override fun title() = title
}
