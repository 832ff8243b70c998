/*
 * Builds the quiz configuration for a quiz type from a notifier and stored text: choice, pinyin,
 * intonation or quiz box.
 */
package app.config;

import com.daltador.alive.common.entities.interfaces.INotifier;

import app.content.ChatCellLayouts.QuizType;
import app.model4.Reviewable;
import app.quiz.config.BaseQuizConfig;
import app.quiz.config.ChoiceQuizConfig;
import app.quiz.config.IntonationQuizConfig;
import app.quiz.config.PinyinQuizConfig;
import app.quiz.config.QuestionBox;

public abstract class QuestionFactory
{
	public static Reviewable create( INotifier notifier, String format,
		QuizType quizType )
	{
		BaseQuizConfig created;
		
		switch( quizType )
		{
			case CHOICE:
				created = ChoiceQuizConfig.create( notifier, format );
				break;
			
			case PINYIN:
				created = PinyinQuizConfig.create( notifier, format );
				break;
			
			case CHINESE_INTONATION:
				created = IntonationQuizConfig.create( notifier, format );
				break;
			
			case QUIZ:
				created = QuestionBox.create( notifier, format );
				break;
			
			// Any other quiz type gives null, so callers must check the result; a null quizType
			// throws when switched on.
			default:
				created = null;
		}
		
		return created;
	}
}
