/*
 * Combines SourceElement and Node into one type, adding a getter that returns a Source.
 */
package com.velmetra.libs.sourcenode;

import com.velmetra.libs.source.SourceElement;
import com.velmetra.libs.source.Source;
import com.velmetra.libs.node.Node;

public interface SourceNode extends SourceElement, Node {

	 Source getSource();

}
