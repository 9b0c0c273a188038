/*
 * Builds an ImageVector from an XML parser positioned at a vector resource. A builder is created
 * from the root attributes, then each node is parsed in turn with a depth threaded through the
 * calls, and the result is returned with its configuration mask.
 */
package compose.res;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

import androidx.compose.ui.graphics.vector.ImageVector;

import vector.VectorParser;
import vector.VectorParsing;

public abstract class VectorResourcesKt {
   public static final ImageVectorCache.ImageVectorEntry loadImageVector(Resources.Theme theme, Resources res, XmlResourceParser parser, int changeConfigurations) {
      try {
         AttributeSet attrs = Xml.asAttributeSet(parser);
         VectorParser vectorParser = new VectorParser(parser, 0, 2, null);
         ImageVector.Builder builder = VectorParsing.createVectorImageBuilder(vectorParser, res, theme, attrs);
         int depth = 0;

         while(!VectorParsing.isAtEnd(parser)) {
            // Each call receives the depth returned by the previous one, and the parser advances
            // only after the node is handled.
            depth = VectorParsing.parseCurrentVectorNode(vectorParser, res, attrs, theme, builder, depth);
            parser.next();
         }

         int configurations = vectorParser.getConfig() | changeConfigurations;
         return new ImageVectorCache.ImageVectorEntry(builder.build(), configurations);
      } catch (Throwable thrown) {
         // Every throwable, checked or not, propagates unchanged.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked parser exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
