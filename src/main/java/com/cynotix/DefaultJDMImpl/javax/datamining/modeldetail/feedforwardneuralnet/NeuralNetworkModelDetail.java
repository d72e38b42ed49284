/*
 * Builds the structure of a feed-forward neural network step by step: layers, neurones within each
 * layer, and weights from a parent neurone to child neurone ids. addLayer picks a layer id,
 * appends it and its activation function to two parallel arrays, and opens an empty weight map for
 * that layer. addNeurone takes the lowest free neurone id in a layer and opens that neurone's
 * weight map. setWeight therefore needs addLayer and then addNeurone to have run first. Weights
 * are nested maps: layer id to neurone id to child neurone id to a Double.
 */
package com.cynotix.DefaultJDMImpl.javax.datamining.modeldetail.feedforwardneuralnet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.datamining.JDMIllegalArgumentException;
import javax.datamining.algorithm.feedforwardneuralnet.ActivationFunction;

public class NeuralNetworkModelDetail extends com.cynotix.JDMHelper.javax.datamining.modeldetail.feedforwardneuralnet.NeuralNetworkModelDetail{


	public int addLayer(ActivationFunction iActivationFunction) {
		// The search starts one past the current layer count, so with two layers it first tries 3.
		// It keeps incrementing until add accepts the id, which skips ids that are already taken
		// when the collection rejects duplicates.
		int lLayerId = this.getNumberOfLayers() + 1;
		while (! this.getLayersID().add (new Integer (lLayerId)) ) {
			lLayerId++;
		}
		
		// The id array and the activation function array grow in step, so index i of each
		// describes the same layer.
		this.setLayersIDArray(addElement(this.getLayersIDArray(), lLayerId));
		
		this.setActivationFunctions (addElement(this.getActivationFunctions(), iActivationFunction));
		
		// An existing weight map for this id is kept rather than replaced.
		if (! this.getWeights().containsKey (new Integer (lLayerId))) 
			this.getWeights ().put (new Integer (lLayerId), new HashMap());
		
		return lLayerId;
	}
		
	/**
	 * Copy-and-append that treats a null array as empty, so appending 3 to {1, 2} gives {1, 2, 3}
	 * and appending to null gives {3}.
	 */
	private int[] addElement (int[] iArray, int iValue) {
		if (iArray == null) {
			iArray = new int [0];
		}
		
		int[] lArray = new int [iArray.length + 1];
		
		for (int lIdx = 0; lIdx < iArray.length; lIdx ++) {
			lArray [lIdx] = iArray [lIdx];
		}
		lArray [lArray.length - 1] = iValue;
		return lArray;
	}
	
	private ActivationFunction[] addElement (ActivationFunction[] iArray, ActivationFunction iValue) {
		if (iArray == null) {
			iArray = new ActivationFunction [0];
		}
		
		ActivationFunction[] lArray = new ActivationFunction [iArray.length + 1];
		
		for (int lIdx = 0; lIdx < iArray.length; lIdx ++) {
			lArray [lIdx] = iArray [lIdx];
		}
		lArray [lArray.length - 1] = iValue;
		return lArray;
	}
	
	public int addNeurone (int iLayerId, double iBias) {
		int lNeuroneId = 0;
		Integer lLayerId = new Integer (iLayerId);
		// The per-layer id list is created the first time a neurone is added to that layer.
		if (! this.getNeuronesIdPerLayer().containsKey(lLayerId)) {
			this.getNeuronesIdPerLayer().put(lLayerId, new Vector());
		}
		
		List lNeuronesIds = (List) this.getNeuronesIdPerLayer().get(lLayerId);
		
		// Takes the lowest unused id from 0 upward, so existing ids {0, 1, 3} give 2.
		while (lNeuronesIds.contains (new Integer (lNeuroneId))) {
			lNeuroneId++;
		}
		lNeuronesIds.add(new Integer (lNeuroneId));
		
		// The layer must already have a weight map, which addLayer creates.
		Map lParentLayer = (Map) this.getWeights().get (new Integer (iLayerId));
		
		if (! lParentLayer.containsKey (new Integer (lNeuroneId))) {
			lParentLayer.put(new Integer (lNeuroneId), new HashMap() );
		}
		
		return lNeuroneId;
	}
	
	public void setWeight(int iParentLayerId, int iParentNeuroneId,
			int iChildNeuroneId, double iWeight) {

		Integer lParentLayerId = new Integer (iParentLayerId);
		Integer lParentNeuroneId = new Integer (iParentNeuroneId);
		Integer lChildNeuroneId = new Integer (iChildNeuroneId);
		
		if (! this.getWeights().containsKey(lParentLayerId)) {
			throw new JDMIllegalArgumentException(1504, 
					"The Parent Layer doesn't exists. Create it before using it.");
		}
		
		Map lParentLayer = (Map) this.getWeights().get(lParentLayerId);
		
		if (! lParentLayer.containsKey(lParentNeuroneId)) {
			throw new JDMIllegalArgumentException(1504, 
					"The Parent Neurone doesn't exists. Create it before using it");
		}
		
		Map lParentNeurone = (Map) lParentLayer.get(lParentNeuroneId);
		// Only the parent layer and the parent neurone are checked; the child id is stored as
		// given, and a second call for the same child replaces the earlier weight.
		lParentNeurone.put(lChildNeuroneId, new Double (iWeight));
	}
}
