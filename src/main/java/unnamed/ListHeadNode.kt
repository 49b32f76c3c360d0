/*
 * Acts as an always-active list head. Its text form walks the circular list from this head back to
 * itself and lists only JobNode entries, for example List{Active}[a, b].
 */
package unnamed

class ListHeadNode : ListHead(), Incomplete {
    override val isActive: Boolean get() = true
    override val list: ListHeadNode? get() = this

    public fun formatList(name: String): String {
        val sb = StringBuilder()
        sb.append("List")
        sb.append('{')
        sb.append(name)
        sb.append("}[")
        var first = true
        // Walk the circular list until it returns to this head
        var cur = next() as LockFreeLinkedListNode
        while (cur != this) {
            // Nodes of other types are skipped without changing the first flag, so commas stay
            // correct.
            when (cur) { is JobNode -> {
                if (first) { first = false } else { sb.append(", ") }
                sb.append(cur)
            } }
            cur = cur.nextNode()
        }
        sb.append(']')
        return sb.toString()
    }

    override public fun toString(): String = formatList("Active")
}
