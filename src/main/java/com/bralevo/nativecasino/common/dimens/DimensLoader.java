/*
 * Fills annotated public fields from XML at construction time. The constructor walks from the
 * runtime class up through each superclass that carries DimensFile. For each one it prefers a
 * language-specific file, parses it, takes the child named Resolution_ plus the resolution's
 * string form, and copies each matching element's text into the same-named field, converted to
 * that field's type. Files are applied subclass first, so a superclass file overwrites same-named
 * values set earlier.
 */
package com.bralevo.nativecasino.common.dimens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.XmlReader;
import com.bralevo.nativecasino.common.format.Resolution;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;

import java.io.IOException;
import java.lang.reflect.Field;

public abstract class DimensLoader {

    /**
     * Runs inside the superclass constructor chain, before subclass field initializers, so
     * subclasses must leave annotated fields uninitialized or their initializers would replace the
     * loaded values.
     */
    public DimensLoader(Resolution resolution){

        Class currentClass = getClass();

        // applies the file of every annotated class up the hierarchy
        while (currentClass.isAnnotationPresent(DimensFile.class)) {
            try {
                String path = ((DimensFile) currentClass.getAnnotation(DimensFile.class)).path();
                XmlReader.Element dimensXml = loadDimensXml(path, resolution);
                applyDimens(dimensXml);
            } catch (IOException e) {
                // A file that fails to read is only printed; the loop still moves on to the
                // superclass, and fields covered by that file keep their prior values.
                e.printStackTrace();
            }
            currentClass = currentClass.getSuperclass();
        }
    }

    private XmlReader.Element loadDimensXml(String path, Resolution resolution) throws IOException {
         // The path must contain a dot. For data/dimens/baccarat.xml and language de, the
         // candidate built below is data/dimens/baccarat_de.xml.
         int lastPointIndex = path.lastIndexOf(".");

        // a language-specific file (name_<language>.xml) takes precedence over the default one
        FileHandle localizedFileHandle = Gdx.files.internal(
                path.substring(0, lastPointIndex)
                        + '_' + ConfigManager.getLanguage()
                        + path.substring(lastPointIndex));

        FileHandle fileHandle = localizedFileHandle.exists() ? localizedFileHandle : Gdx.files.internal(path);

        XmlReader xmlReader = new XmlReader();

        String currentName = "Resolution_" + resolution;

        XmlReader.Element element;

        element = xmlReader.parse(fileHandle).getChildByName(currentName);

        return element;
    }

    private void applyDimens(XmlReader.Element dimensXml) {
        // getFields returns public fields including inherited ones, so each file is matched
        // against the whole object, not just the class that named it.
        for (Field fld : getClass().getFields()) {
            if (fld.isAnnotationPresent(DimenField.class)) {
                XmlReader.Element element = dimensXml.getChildByName(fld.getName());
                if (element != null) {
                    try {
                        Class fieldType = fld.getType();
                        String text = element.getText();
                        Object value = parseValue(fieldType, text);
                        // Reflection unboxes the parsed wrapper into a primitive field; a
                        // NumberFormatException from parseValue is not caught here and propagates
                        // out of the constructor.
                        fld.set(this, value);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Converts text according to the target type, primitive or boxed; for example a float field
     * with "1.5" yields Float 1.5. Any other type, such as String, gets the text unchanged.
     */
    public static Object parseValue(Class fieldType, String text) {

        Object value = text;

        if (Boolean.class == fieldType || boolean.class == fieldType) {
            value = Boolean.parseBoolean(text);
        } else if (Byte.class == fieldType || byte.class == fieldType) {
            value = Byte.parseByte(text);
        } else if (Short.class == fieldType || short.class == fieldType) {
            value = Short.parseShort(text);
        } else if (Integer.class == fieldType || int.class == fieldType) {
            value = Integer.parseInt(text);
        } else if (Long.class == fieldType || long.class == fieldType) {
            value = Long.parseLong(text);
        } else if (Float.class == fieldType || float.class == fieldType) {
            value = Float.parseFloat(text);
        } else if (Double.class == fieldType || double.class == fieldType) {
            value = Double.parseDouble(text);
        }
        return value;
    }

}
