package androidx.compose.runtime

import androidx.collection.MutableObjectList
import androidx.collection.ObjectList
import androidx.collection.ScatterMap
import androidx.collection.emptyScatterMap
import androidx.collection.mutableScatterMapOf
import androidx.compose.runtime.collection.sortedBy

/**
 * A snapshot of the compositions information used to render movable content at a given location.
 * The information is stored in the slot table format.
 */
@InternalComposeApi
class MovableContentState(internal val slotTable: SlotTable) {

    /**
     * 闭合组包含
     */
    private fun SlotWriter.closeToGroupContaining(index: Int) {
        //向上找到父元素，如果parent >= 0，表示还未到达根元素
        while (this.parent >= 0) {
            //寻找到包含index的元素，再结束
            if (currentGroupEnd > index) {
                // The current group contains index once it ends after index; the root (parent < 0)
                // is never closed here.
                break
            }
            //移动到当前组的结束位置
            skipToGroupEnd()
            //向上，退出组编辑
            endGroup()
        }
    }

    /**
     * 打开父组
     */
    private fun SlotWriter.openParent(index: Int) {
        // Back out to a group enclosing index first, so the descent below only moves forward and
        // into groups that cover it.
        closeToGroupContaining(index)
        //向下找结束
        while (true) {
            //一旦当前组是index，结束
            if (currentGroup == index) break
            //如果当前分组为终点，结束
            if (isGroupEnd) break
            //index在下一个组之前则位于当前组内，进入；否则跳过当前组
            if (index < nextGroup) {
                startGroup()
            } else {
                skipGroup()
            }
        }
        // Reaching a group end without landing on index means the slot table does not match the
        // expected layout.
        if (currentGroup != index) {
            composeImmediateRuntimeError("Unexpected slot table structure")
        }
        //进入group
        startGroup()
    }

    internal fun extractNestedStates(
        applier: Applier<*>,
        movableReferences: ObjectList<MovableContentStateReference>
    ): ScatterMap<MovableContentStateReference, MovableContentState> {

        //当持有的此状态不拥有[movableReferences]中的某些引用时
        //只保留自身拥有的引用，构建一个局部列表[owned]
        val references = if (movableReferences.any { !slotTable.ownsAnchor(it.anchor) }) {
            // Only anchors owned by this slot table can be extracted, so foreign references are
            // dropped before sorting.
            val owned = MutableObjectList<MovableContentStateReference>()
            movableReferences.forEach { reference ->
                if (slotTable.ownsAnchor(reference.anchor)) {
                    owned.add(reference)
                }
            }
            owned
        } else {
            // When every reference is owned, the given list is used as is, without building a
            // copy.
            movableReferences
        }
        //根据[reference.anchor]所在组的位置进行排序
        val slots = references
            .sortedBy { slotTable.anchorIndex(it.anchor) }

        // Sorting by anchor index lets the writer move through the table in one forward pass; with
        // no owned references the writer is never opened.
        if (slots.isEmpty()) return emptyScatterMap()

        val result = mutableScatterMapOf<MovableContentStateReference, MovableContentState>()
        //打开writer等待slots写入
        val writer = slotTable.openWriter()
        //移动每个引用 并提取其状态
        try {
            slots.forEach { reference ->
                //通过anchor找到组的索引
                val anchorIndex = writer.anchorIndex(reference.anchor)
                // The parent is opened rather than the anchor group, so the writer sits among the
                // parent's children and then advances to the anchor.
                val parent = writer.parent(anchorIndex)

                // Close up to the scope containing parent
                writer.closeToGroupContaining(parent)
                // Open up to the scope containing index
                writer.openParent(parent)

                // Advance to the index
                writer.advanceBy(anchorIndex - writer.currentGroup)

                // Extract the content 压入记录
                result[reference] = reference.composition.extractMovableContentAtCurrent(
                    reference,
                    writer,
                    applier
                )
            }

            // Close off all remaining groups
            writer.closeToGroupContaining(Int.MAX_VALUE)
        } catch (e: Throwable) {
            // The writer is closed on both paths, with false on failure and true only after every
            // reference is extracted; the original exception is rethrown.
            writer.close(false)
            throw e
        }
        writer.close(true)

        return result
    }
}
