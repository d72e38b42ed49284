import com.cynotix.DefaultJDMImpl.javax.datamining.data.PhysicalDataSetFactoryImpl;
import com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection;
import com.cynotix.DefaultJDMImpl.javax.datamining.resource.ConnectionFactoryImpl;
import com.cynotix.JDMHelper.javax.datamining.MiningObject;
import com.cynotix.JDMHelper.javax.datamining.supervised.classification.ClassificationApplySettingsFactoryImpl;
import com.cynotix.JDMHelper.javax.datamining.supervised.classification.ClassificationSettings;
import com.cynotix.JDMHelper.javax.datamining.supervised.classification.ClassificationSettingsFactoryImpl;
import com.cynotix.JDMHelper.javax.datamining.supervised.classification.ClassificationTestMetrics;
import com.cynotix.JDMHelper.javax.datamining.supervised.classification.ClassificationTestTaskFactoryImpl;
import com.cynotix.JDMHelper.javax.datamining.task.BuildTaskFactoryImpl;
import com.cynotix.JDMHelper.javax.datamining.task.apply.DataSetApplyTaskFactoryImpl;

import java.io.File;

import javax.datamining.ExecutionHandle;
import javax.datamining.NamedObject;

/**
 * What a caller does with the engine: connect, describe a data set, build a classification
 * model, apply it to the data set and test it. Run from the project folder.
 */
public class Example
{
	public static void main(String[] iArgs) throws Exception
	{
		Connection lConnection = (Connection) new ConnectionFactoryImpl().getConnection();

		// The data set, on the data file shipped beside this example.
		String lDataURI = new File("example/adult.data").getAbsoluteFile().toURI().toString();
		PhysicalDataSetFactoryImpl lDataFactory = (PhysicalDataSetFactoryImpl) lConnection.getFactory("data.PhysicalDataSet");
		lConnection.saveObject("adult", (MiningObject) lDataFactory.create(lDataURI, true), false);
		System.out.println("Data sets: " + lConnection.getObjectNames(NamedObject.physicalDataSet));

		// Classification settings with the target "class", then a model built by a task.
		ClassificationSettings lSettings = (ClassificationSettings) ((ClassificationSettingsFactoryImpl) lConnection.getFactory("supervised.classification.ClassificationSettings")).create();
		lSettings.setTargetAttributeName("class");
		lConnection.saveObject("adultSettings", lSettings, false);
		BuildTaskFactoryImpl lBuildFactory = (BuildTaskFactoryImpl) lConnection.getFactory("task.BuildTask");
		lConnection.saveObject("adultBuild", (MiningObject) lBuildFactory.create("adult", "adultSettings", "adultModel"), false);
		ExecutionHandle lHandle = lConnection.execute("adultBuild");
		System.out.println("Build: " + lHandle.getLatestStatus().getState() + ", models: " + lConnection.getObjectNames(NamedObject.model));

		// The model applied to the data set; the scores go to a file.
		ClassificationApplySettingsFactoryImpl lApplySettingsFactory = (ClassificationApplySettingsFactoryImpl) lConnection.getFactory("supervised.classification.ClassificationApplySettings");
		lConnection.saveObject("adultApplySettings", (MiningObject) lApplySettingsFactory.create(), false);
		File lOutput = File.createTempFile("adult-apply", ".out");
		DataSetApplyTaskFactoryImpl lApplyFactory = (DataSetApplyTaskFactoryImpl) lConnection.getFactory("task.apply.DataSetApplyTask");
		lConnection.saveObject("adultApply", (MiningObject) lApplyFactory.create("adult", "adultModel", "adultApplySettings", lOutput.toURI().toString()), false);
		lHandle = lConnection.execute("adultApply");
		System.out.println("Apply: " + lHandle.getLatestStatus().getState() + ", " + lOutput.length() + " bytes written to " + lOutput);
		lOutput.delete();

		// The model tested on the data set; the test metrics are saved under their name.
		ClassificationTestTaskFactoryImpl lTestFactory = (ClassificationTestTaskFactoryImpl) lConnection.getFactory("supervised.classification.ClassificationTestTask");
		lConnection.saveObject("adultTest", (MiningObject) lTestFactory.create("adult", "adultModel", "adultTestMetrics"), false);
		lHandle = lConnection.execute("adultTest");
		ClassificationTestMetrics lMetrics = (ClassificationTestMetrics) lConnection.retrieveObject("adultTestMetrics", NamedObject.testMetrics);
		System.out.println("Test: " + lHandle.getLatestStatus().getState() + ", accuracy " + lMetrics.getAccuracy());
		System.out.println("Tasks: " + lConnection.getObjectNames(NamedObject.task));
		lConnection.close();
	}
}
