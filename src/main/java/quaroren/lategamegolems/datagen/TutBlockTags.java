/*
 * A block tag provider for the "lategamegolems" namespace that adds no tags itself; DataGenerators
 * passes it to TutItemTags, and m_6055_ returns a fixed label.
 */
package quaroren.lategamegolems.datagen;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.tags.BlockTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

public class TutBlockTags extends BlockTagsProvider {

    public TutBlockTags(DataGenerator gen, ExistingFileHelper helper) {
        super(gen, "lategamegolems", helper);
    }

    @Override
    public String m_6055_() {
        return "Late Game Golem Block Tags";
    }
}
