package melmelio.republicday.videomaker.Filter.TextDemo_New;

/**
 * Told when a touch lands on the photo outside the stickers, so the selected sticker loses its border.
 */
public interface OnTouch {
    void removeBorder();
}
