package com.ibm.ccd.common.locale;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.Properties;

/** The messages (messages.properties) and images (images.properties), keyed by their numeric ids. */
public final class MessageBundle {
    /**
     * Loaded once when the class initialises. A file that cannot be read fails the initialisation.
     */
    private static final Properties MESSAGES = load("/messages.properties");
    private static final Properties IMAGES = load("/images.properties");

    private MessageBundle() {
    }

    private static Properties load(String resource) {
        Properties properties = new Properties();
        try (InputStream in = MessageBundle.class.getResourceAsStream(resource)) {
            // Read as UTF-8 rather than the ISO-8859-1 that Properties.load(InputStream) assumes.
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        return properties;
    }

    /** The message with its arguments put in; without arguments the text as it is stored. */
    public static String getMessage(int id, Object[] args) {
        String text = MESSAGES.getProperty(String.valueOf(id));
        if (text == null) {
            // An unknown id gives "#" and the id, such as "#999", never null.
            return "#" + id;
        }
        // The text goes through MessageFormat only when there are arguments. Quotes and braces are
        // literal when args is null, but a single quote must be written as '' when args are given.
        return args == null ? text : MessageFormat.format(text, args);
    }

    /** The image of the id; the line reads "file|alt text". */
    public static Image getImage(int id) {
        // A missing id defaults to "|". The limit of 2 keeps later bars in the alt text:
        // "x.gif|A|B" gives x.gif and "A|B". A line with no bar leaves no image[1], and this
        // throws.
        String[] image = IMAGES.getProperty(String.valueOf(id), "|").split("\\|", 2);
        return new Image(image[0], image[1]);
    }

    public static class Image {
        private final String file;
        private final String alt;

        Image(String file, String alt) {
            this.file = file;
            this.alt = alt;
        }

        public String getAlt() {
            return alt;
        }

        /** An img tag with that alt text; a width or height of -1 is left out. */
        public String toString(String altText, int width, int height, String align) {
            // The altText argument, not the stored alt, fills both alt and title.
            return "<img src=\"" + file + "\" alt=\"" + altText + "\" title=\"" + altText + "\""
                + (width < 0 ? "" : " width=\"" + width + "\"") + (height < 0 ? "" : " height=\"" + height + "\"")
                + " align=\"" + align + "\" border=\"0\">";
        }
    }
}
