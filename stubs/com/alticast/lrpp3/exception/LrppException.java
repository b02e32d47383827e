package com.alticast.lrpp3.exception;

/**
 * 스탠드인: 이 서비스를 호스팅하는 프레임워크의 검사 예외.
 * 프레임워크는 여기서 구할 수 없어, 이 프로젝트가 부르는 생성자만 둔다.
 */
public class LrppException extends Exception {

	public LrppException(String message, Throwable cause) {
		super(message, cause);
	}
}
