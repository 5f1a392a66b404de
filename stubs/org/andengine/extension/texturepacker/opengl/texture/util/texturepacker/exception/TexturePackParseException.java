package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception;

/** Stand-in for AndEngine's TexturePacker extension (the engine is not served here). */
public class TexturePackParseException extends Exception {
    private static final long serialVersionUID = 1L;

    public TexturePackParseException(final String pMessage) {
        super(pMessage);
    }

    public TexturePackParseException(final Throwable pThrowable) {
        super(pThrowable);
    }
}
