// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.modeldetail.svm;

import javax.datamining.base.ModelDetail;

/**
 * Details of a support vector machine model.
 */
public interface SVMModelDetail extends ModelDetail {
}
