package com.cynotix.JDMHelper.javax.datamining.modeldetail.svm;

/**
 * Detail of a support vector machine model. The figures are stored as given.
 */
public class SVMModelDetail implements javax.datamining.modeldetail.svm.SVMModelDetail {

	/** The model uses a linear kernel. */
	private boolean mIsLinear;

	/** Number of boundary vectors. */
	private int mNumberOfBoundaryVectors;

	/** Number of support vectors. */
	private int mNumberOfSupportVectors;

	/** Number of attributes. */
	private int mNumberOfAttributes;

	/**
	 * @param iIsLinear the model uses a linear kernel.
	 * @param iNumberOfBoundaryVectors number of boundary vectors.
	 * @param iNumberOfSupportVectors number of support vectors.
	 * @param iNumberOfAttributes number of attributes.
	 */
	public SVMModelDetail(boolean iIsLinear, int iNumberOfBoundaryVectors, int iNumberOfSupportVectors, int iNumberOfAttributes)
	{
		mIsLinear = iIsLinear;
		mNumberOfBoundaryVectors = iNumberOfBoundaryVectors;
		mNumberOfSupportVectors = iNumberOfSupportVectors;
		mNumberOfAttributes = iNumberOfAttributes;
	}
}
