/*
 * Reads one polystar shape's properties from a JSON reader and builds a PolystarShape from them.
 * parse loops over the remaining names, matches each against the NAMES list by index, and stores
 * the parsed value in a local variable. Unknown keys are skipped together with their values. Any
 * property not present stays null, and hidden stays false. The composition is passed to the value
 * parsers.
 */
package lottie.shape;

import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.parser.moshi.JsonReader;

import animatable.AnimatableFloatValue;
import animatable.AnimatableValue;
import animation.Screen;

import java.io.EOFException;

abstract class PolystarShapeParser {
  /**
   * selectName returns a position in this list, and the switch cases depend on that order.
   * Reordering these keys requires renumbering the cases.
   */
  private static final JsonReader.Options NAMES =
      JsonReader.Options.of(
          "nm", "sy", "pt", "p", "r", "or", "os", "ir", "is", "hd");

  static PolystarShape parse(JsonReader reader, Screen composition) throws EOFException {
    String name = null;
    PolystarShape.Type type = null;
    AnimatableFloatValue points = null;
    AnimatableValue position = null;
    AnimatableFloatValue rotation = null;
    AnimatableFloatValue innerRadius = null;
    AnimatableFloatValue outerRadius = null;
    AnimatableFloatValue innerRoundedness = null;
    AnimatableFloatValue outerRoundedness = null;
    boolean hidden = false;

    // No beginObject or endObject is called here, so the caller must already be inside the object
    // and close it afterwards.
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          type = PolystarShape.Type.forValue(reader.nextInt());
          break;
        case 2:
          // Points, rotation and both roundedness values use the three-argument parseFloat with
          // false, while the two radii use the two-argument form.
          points = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 3:
          position = ProfilePresenter.parsePosition(reader, composition);
          break;
        case 4:
          rotation = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 5:
          outerRadius = AnimatableValueParser.parseFloat(reader, composition);
          break;
        case 6:
          outerRoundedness = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 7:
          innerRadius = AnimatableValueParser.parseFloat(reader, composition);
          break;
        case 8:
          innerRoundedness = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 9:
          hidden = reader.nextBoolean();
          break;
        default:
          // Both the unmatched name and its value must be consumed, or the next hasNext/selectName
          // would read the leftover value.
          reader.skipName();
          reader.skipValue();
      }
    }

    // A duplicated key keeps the last value read, since each case simply overwrites its local.
    return new PolystarShape(name, type, points, position, rotation, innerRadius, outerRadius,
        innerRoundedness, outerRoundedness, hidden);
  }
}
